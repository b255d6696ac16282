/*
 * Action that only calls applyScene on the fragment; SceneUseClickListener passes it to VipGate
 * for type 3 scenes.
 */
package com.quaravia.mahjongaccounting.fragment

class SceneUseRefreshAction(private val fragment: SceneUseFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.applyScene()
    }
}
