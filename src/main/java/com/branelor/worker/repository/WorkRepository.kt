/*
 * Binds BaseRepository to IWorkApiService for a given Lifecycle and defines no request methods
 * itself.
 */
package com.branelor.worker.repository

import androidx.lifecycle.Lifecycle
import com.branelor.basic_core.base.BaseRepository
import com.branelor.worker.service.IWorkApiService

class WorkRepository (lifecycle: Lifecycle) : BaseRepository<IWorkApiService>(lifecycle) {

}
