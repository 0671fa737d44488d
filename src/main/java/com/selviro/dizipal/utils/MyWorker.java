/*
 * Background job that MessagingService enqueues for data messages; WorkManager runs doWork off the
 * main thread, and doWork only logs and reports success.
 */
package com.selviro.dizipal.utils;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import timber.log.Timber;

public class MyWorker extends Worker {

	public MyWorker(Context appContext, WorkerParameters params) {
		super(appContext, params);
	}

	@Override
	public ListenableWorker.Result doWork() {
		Timber.d("Performing long running task in scheduled job");
		return ListenableWorker.Result.success();
	}

}
