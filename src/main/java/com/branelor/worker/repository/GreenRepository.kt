/*
 * Binds BaseRepository to IGreenService for a given Lifecycle and adds no request methods of its
 * own.
 */
package com.branelor.worker.repository

import androidx.lifecycle.Lifecycle
import com.branelor.basic_core.base.BaseRepository
import com.branelor.worker.service.IGreenService

class GreenRepository (lifecycle: Lifecycle) : BaseRepository<IGreenService>(lifecycle) {

}
