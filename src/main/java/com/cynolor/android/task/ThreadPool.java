/*
 * Lazily builds one shared ThreadPoolExecutor whose sizes scale with the count from
 * CpuInfo.getCoreCount(). Its tasks run on numbered threads at background priority.
 */
package com.cynolor.android.task;

import android.os.Process;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池
 */
public class ThreadPool
{
	public static Executor executor;

	/**
	 * At most 10 tasks can wait here; once the core threads are busy and the queue is full, extra
	 * threads are added up to the maximum.
	 */
	private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(10);

	private static final ThreadFactory threadFactory = new ThreadFactory()
	{

		private final AtomicInteger counter = new AtomicInteger(1);

		@Override
		public Thread newThread(final Runnable r)
		{
			return new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					// Priority is set inside the new thread because setThreadPriority applies to
					// the calling thread.
					Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
					r.run();
				}
			}, "AbThread #" + counter.getAndIncrement());
		}

	};
	/**
	 * 线程池
	 *
	 * @return Executor
	 */
	public static Executor getExecutor()
	{
		if (executor == null) {
			// 线程池大小按核数的倍数计算
			int cup = CpuInfo.getCoreCount();
			// With a count of 4, this gives 20 core threads, at most 256 threads, and idle extra
			// threads kept for 20 seconds. Beyond that, the default policy rejects new tasks with
			// an exception.
			executor = new ThreadPoolExecutor(5 * cup, 64 * cup, 5 * cup, TimeUnit.SECONDS, workQueue, threadFactory);
		}
		return executor;
	}



}
