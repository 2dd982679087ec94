/*
 * Boots the application: after the base setup it starts ARouter and then registers the app's route
 * table by hand, so that a path string can be turned into a fragment or activity instance. Each
 * addRoutes call hands ARouter one group in which all paths map to destinations of a single route
 * type.
 */
package app

import android.content.Context
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.ys.peaswalk.NetTestActivity
import com.ys.peaswalk.SafeTestActivity
import com.ys.peaswalk.WebPageActivity
import com.zm.common.BaseApplication
import com.zm.sport_zy.fragment.HlwfHomeFragment
import com.zm.sport_zy.fragment.KingKnowledgeFragment

class MyApplication : BaseApplication() {
    companion object {
        /**
         * Returns the application stored by BaseApplication.onCreate; as app is lateinit, calling
         * this earlier throws.
         */
        fun getContext(): Context = app
    }

    override fun onCreate() {
        // Must run first, because it sets BaseApplication.app and Kue.kue, which getContext and
        // the preferences read.
        super.onCreate()
        // ARouter's own group (its interceptor service) must exist before init; the app's routes
        // are registered here, as no route compiler runs in this build.
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        ARouter.init(this)
        addRoutes(
            "module_flavors", RouteType.FRAGMENT,
            "/module_flavors/home" to HlwfHomeFragment::class.java,
            "/module_flavors/knowledge" to KingKnowledgeFragment::class.java
        )
        addRoutes(
            "wfglds", RouteType.ACTIVITY,
            "/wfglds/SafeTestActivity" to SafeTestActivity::class.java,
            "/wfglds/NetTestActivity" to NetTestActivity::class.java
        )
        addRoutes(
            "module_mine", RouteType.ACTIVITY,
            "/module_mine/index/secrets_hw" to WebPageActivity::class.java
        )
    }

    /**
     * Registers one route group, mapping each path in routes to its destination class under the
     * same group name and route type.
     */
    private fun addRoutes(group: String, type: RouteType, vararg routes: Pair<String, Class<*>>) {
        ARouter.getInstance().addRouteGroup { atlas ->
            for ((path, destination) in routes) {
                // The trailing arguments are null for the parameter types, -1 for the priority and
                // Int.MIN_VALUE for the extra.
                atlas[path] = RouteMeta.build(type, destination, path, group, null, -1, Int.MIN_VALUE)
            }
        }
    }
}
