package com.branelor.worker.repository

import androidx.lifecycle.Lifecycle
import com.branelor.basic_core.base.BaseRepository
import com.branelor.worker.service.ILocationApiService

/**
 * 定位数据仓库
 */
class LocationRepository(lifecycle: Lifecycle) : BaseRepository<ILocationApiService>(lifecycle)
