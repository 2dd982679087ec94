/*
 * Gives each view of layout_view_netspeed as an extension property on View. The property looks the
 * view up by id each time it is read and keeps nothing. findViewById only searches the receiver's
 * own subtree, so the receiver must be the inflated layout's root or an ancestor of these views.
 */
package kotlinx.android.synthetic.main.layout_view_netspeed.view

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.zm.module.clean.R
import com.zm.module.clean.view.SpeedProgressView

// The views of layout_view_netspeed, as the Kotlin Android Extensions plug-in would give them.

val View.rel_addSpeed_content: RelativeLayout get() = findViewById(R.id.rel_addSpeed_content)
val View.ll_endSpeed: LinearLayout get() = findViewById(R.id.ll_endSpeed)
/**
 * NetSpeedViewTest reads this view's composition and isAnimating to follow the trophy animation.
 */
val View.lottie_trophy: LottieAnimationView get() = findViewById(R.id.lottie_trophy)
val View.tv_curSpeed: TextView get() = findViewById(R.id.tv_curSpeed)
val View.tv_curSpeed_unit: TextView get() = findViewById(R.id.tv_curSpeed_unit)
val View.tv_addSpeed: TextView get() = findViewById(R.id.tv_addSpeed)
val View.tv_addSpeed_unit: TextView get() = findViewById(R.id.tv_addSpeed_unit)
val View.tv_endSpeed: TextView get() = findViewById(R.id.tv_endSpeed)
val View.tv_endSpeed_unit: TextView get() = findViewById(R.id.tv_endSpeed_unit)
val View.speedProgressView: SpeedProgressView get() = findViewById(R.id.speedProgressView)
val View.tv_net_desc: TextView get() = findViewById(R.id.tv_net_desc)
val View.tv_add_percent: TextView get() = findViewById(R.id.tv_add_percent)
