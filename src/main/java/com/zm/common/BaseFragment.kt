package com.zm.common

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

open class BaseFragment : Fragment() {
    private var firstVisible = true

    val router = Router()

    /**
     * Opens pages by route over the current screen and closes them again.
     */
    inner class Router {
        /**
         * Builds the fragment of [path] through ARouter, hands it [params] as arguments and adds it
         * over the activity's content, on the back stack.
         */
        fun push(path: String, params: Map<String, String>) {
            val fragment = ARouter.getInstance().build(path).navigation() as Fragment
            // Replaces any existing arguments; every value is stored as a String.
            fragment.arguments = Bundle().apply { params.forEach { (key, value) -> putString(key, value) } }
            // Throws if this fragment is not attached; the back-stack entry is named by path.
            requireFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .addToBackStack(path)
                .commit()
        }

        /**
         * Pops the top page, or finishes the activity when nothing is stacked.
         */
        fun back() {
            val manager = requireFragmentManager()
            if (manager.backStackEntryCount > 0) {
                manager.popBackStack()
            } else {
                requireActivity().finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the call, so it cannot run twice even if the call leads to
        // another resume.
        if (firstVisible) {
            firstVisible = false
            onFragmentFirstVisible()
        }
    }

    /**
     * Called once, the first time the fragment resumes.
     */
    open fun onFragmentFirstVisible() {}
}
