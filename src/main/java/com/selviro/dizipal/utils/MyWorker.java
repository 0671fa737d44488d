package com.selviro.dizipal.utils;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import log.AppLog;

public class MyWorker extends Worker {

	public MyWorker(Context appContext, WorkerParameters params) {
		super(appContext, params);
	}

	/**
	 * Runs on a WorkManager background thread. It only logs and returns at once.
	 */
	@Override
	public ListenableWorker.a_2 doWork() {
		AppLog.logger.debug("Performing long running task in scheduled job");
		return new ListenableWorker.a_2.c_2();
	}

}
