/*
 * Abstract AsyncTask subclass that only passes on its three type parameters; subclasses implement
 * doInBackground.
 */
package com.zalbefen.mobileguard.ui.softmanager.task;

import android.os.AsyncTask;

public abstract class BaseTask<A,B,C> extends AsyncTask<A,B,C>{
}
