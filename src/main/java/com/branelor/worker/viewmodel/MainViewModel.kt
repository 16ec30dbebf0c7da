/*
 * Supplies a view model backed by a plain BaseRepository typed on Void, with no requests and
 * nothing done in onCreated.
 */
package com.branelor.worker.viewmodel

import androidx.lifecycle.Lifecycle
import app.mvvm.BaseViewModel
import com.branelor.basic_core.base.BaseRepository

class MainViewModel : BaseViewModel<BaseRepository<Void>>() {

    override fun initRepository(lifecycle: Lifecycle): BaseRepository<Void> {
        return BaseRepository<Void>(lifecycle)
    }

    override fun onCreated() {
    }

}
