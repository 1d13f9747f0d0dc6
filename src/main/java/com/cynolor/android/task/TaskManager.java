/*
 * Runs task requests on ThreadPool's executor and hands results back through a Handler. execute
 * loads data on a pool thread into a shared map keyed by request.toString(), then posts the
 * request as a message. handleMessage reads that entry, calls deliver or onStart by callback type,
 * and removes the entry. The static cache and executor are set only by the constructor, so
 * getInstance has to run before any request is handled.
 */
package com.cynolor.android.task;

import android.os.Handler;
import android.os.Message;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * 任务管理器
 */
@SuppressWarnings("ALL")
public class TaskManager
{
	/*懒汉式单例模式*/
	private static TaskManager instance = null;

	public static TaskManager getInstance()
	{
		if (instance == null) {
			instance = new TaskManager();
		}
		return instance;
	}

	/**
	 * 线程池Executor
	 */
	public static Executor executor;


	/*protected 防止外部直接实例化*/
	protected TaskManager()
	{
		// The map is synchronized because pool threads insert entries while the Handler's thread
		// reads and removes them.
		cache = Collections.synchronizedMap(new HashMap<>());
		executor = ThreadPool.getExecutor();
	}


	/**
	 * 用以暂存异步加载的数据
	 */
	private static Map<String, Object> cache;
	/**
	 * A Handler built with no argument binds to the Looper of the thread that initializes this
	 * class, and all deliveries run there.
	 */
	private static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg)
		{
			TaskRequest request = (TaskRequest) msg.obj;
			if (request.getCallback() instanceof ListTask) {
				((ListTask) request.getCallback()).deliver((List<?>) cache.get(request.toString()));
			} else if (request.getCallback() instanceof ObjectTask) {
				((ObjectTask) request.getCallback()).deliver(cache.get(request.toString()));
			} else {
				// Plain callbacks get onStart here, after execute has already called onStop on the
				// pool thread.
				request.getCallback().onStart();
			}

			// 处理完成后移除缓存数据
			cache.remove(request.toString());
		}
	};


	/**
	 * 执行请求的入口方法
	 */
	public void execute(final TaskRequest request)
	{
		executor.execute(new Runnable() {
			@Override
			public void run()
			{
				try {
					// step 1. 在后台线程加载数据并暂存至缓存
					if (request.getCallback() != null) {
						if (request.getCallback() instanceof ListTask) {
							cache.put(request.toString(), ((ListTask) request.getCallback()).loadList());
						} else if (request.getCallback() instanceof ObjectTask) {
							cache.put(request.toString(), ((ObjectTask) request.getCallback()).loadResult());
						} else {
							request.getCallback().onStop();
							cache.put(request.toString(), null);
						}
						// step 2. 数据加载至缓存后，Handler通知UI线程进行下一步操作
						Message msg = handler.obtainMessage();
						msg.obj = request;
						handler.sendMessage(msg);
					}
				} catch (Exception ex) {
					// An exception from loadList, loadResult or onStop skips the message, so
					// deliver or onStart never runs for that request.
					ex.printStackTrace();
				}
			}
		});
	}
}
