package com.dalrilin.offloadmanager.task;

import android.content.Context;
import android.os.AsyncTask;

import com.dalrilin.security.KeyUtil;

/**
 * This class is responsible for running KeyRetrivalTask task in background
 */
public class KeyRetrivalTask extends AsyncTask<Void, Void, String> {
	private Context ctx = null;

	public KeyRetrivalTask(Context ctx) {
		this.ctx = ctx;
	}

	@Override
	protected String doInBackground(Void... params) {
		return KeyUtil.getKeyOverHttp();
	}
}
