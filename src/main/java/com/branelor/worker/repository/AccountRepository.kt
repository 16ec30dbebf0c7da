package com.branelor.worker.repository

import androidx.lifecycle.Lifecycle
import com.branelor.basic_core.base.BaseRepository
import com.branelor.worker.service.IAccountApiService

/**
 * 账户数据仓库
 */
class AccountRepository(lifecycle: Lifecycle) : BaseRepository<IAccountApiService>(lifecycle)
