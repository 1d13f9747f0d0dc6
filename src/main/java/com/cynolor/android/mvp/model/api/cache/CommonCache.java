package com.cynolor.android.mvp.model.api.cache;

import com.cynolor.android.mvp.model.entity.User;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;

import java.util.List;

/**
 * <p>描述：公用缓存逻辑示例 </p>
 */
public interface CommonCache {
    /**
     * 对 {@code users} 执行缓存逻辑
     */
    Observable<List<User>> getUsers(Observable<List<User>> users,
                                    DynamicKey mandatoryKey, EvictProvider isEvictProvider);
}
