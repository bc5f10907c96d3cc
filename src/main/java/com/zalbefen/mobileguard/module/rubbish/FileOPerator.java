/*
 * Runs an external-storage scan through ScanRubbishService and turns each file or APK it finds
 * into a ClearChildEntry row. startScan must come first, because it resets the two lists and
 * stores the listener that every callback forwards to. Rows reach the listener one at a time as
 * they are found, and later as whole lists when the service reports each list ready.
 */
package com.zalbefen.mobileguard.module.rubbish;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileOPerator   implements ScanFileListen{
	private RubbishListen listener;
	private String storageRoot = Environment.getExternalStorageDirectory()
			.toString();
	private List<ClearChildEntry> fileEntries;
	private List<ClearChildEntry> apkEntries;
	private Context context;
	
	public FileOPerator(Context context){
		this.context = context;
	}
	public void stopScan() {
		ScanRubbishService.getInstance().pauseSdScan();
	}

	public void startScan(RubbishListen listen) {
		// The lists are rebuilt for every scan, and this happens before the scan starts so that
		// early callbacks already find them.
		apkEntries = new ArrayList<ClearChildEntry>();
		fileEntries = new ArrayList<ClearChildEntry>();
		listener = listen;
		ScanRubbishService.getInstance().scanSdFile(new File(storageRoot),this,this.context);
	}

	@Override
	public void onScanStart() {
		
	}

	@Override
	public void onFileFound(UseEntry entry) {
		// The scanner must pass a FileEntry here; any other UseEntry throws ClassCastException,
		// and onApkFound needs an ApkEntry in the same way.
		FileEntry file = (FileEntry) entry;
		ClearChildEntry item = new ClearChildEntry();
		item.name = file.name;
		item.size = file.size;
		item.path = file.path;
		item.selected = false;
		item.type = 4;
		fileEntries.add(item);
		listener.onItemFound(item);
	}

	@Override
	public void onApkFound(UseEntry entry) {
		ApkEntry file = (ApkEntry) entry;
		ClearChildEntry item = new ClearChildEntry();
		item.name = file.name;
		item.size = file.size;
		item.icon = file.icon;
		item.path = file.path;
		item.selected = false;
		item.type = 3;
		apkEntries.add(item);
		listener.onItemFound(item);
	}

	@Override
	public void onFileScanDone() {
		listener.onDone();
		
	}

	@Override
	public void onFileListReady() {
		listener.onFileListReady(fileEntries);
		
	}

	@Override
	public void onApkListReady() {
		listener.onApkListReady(apkEntries);
		
	}

}
