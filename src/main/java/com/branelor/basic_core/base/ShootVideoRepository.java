/*
 * Raw-typed BaseRepository subclass whose protected constructor passes a null lifecycle.
 */
package com.branelor.basic_core.base;

/**
 * @Description 短视频
 */

public class ShootVideoRepository extends BaseRepository {

    protected ShootVideoRepository() {
        super(null);
    }
}
