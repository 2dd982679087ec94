package com.zm.module.clean.view

import com.airbnb.lottie.LottieAnimationView

/**
 * Stops the animation.
 */
fun LottieAnimationView.hwxswfHoA9lMq() {
    cancelAnimation()
}

/**
 * Plays the animation from its start.
 */
fun LottieAnimationView.hwxswf3ulMkxb() {
    playAnimation()
}
