/*
 * Downloads a NetworkLoadTask's URL into a file on a thread of its own, appending at the task's
 * current size, and reports progress and state to a DownloadListener. Unless initProbe is set, run
 * first calls initTask to fill isSupportRange and mSize. It then uses downloadBreakable, which
 * fetches successive Range chunks whose length grows with measured speed, or downloadUnbreakable,
 * which streams one 200 response from byte 0. The connection field carries the probe's open
 * connection into the first read, and cancel closes it from another thread to unblock reads. Both
 * download paths resize their read buffer by speed, update mSpeed, and add bytes read off Wi-Fi to
 * a stored mobile-traffic total.
 */
package call.intercept;

import BELNONOR.ConnectType;

import com.tencent.tmsecure.exception.NetWorkException;
import com.tencent.tmsecure.module.networkload.NetworkLoadTask;
import com.tencent.tmsecure.module.networkload.NetworkloadProperties;
import com.tencent.tmsecure.utils.NetworkUtil;
import com.tencent.tmsecure.utils.WifiUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.channels.FileChannel;

/**
 * 下载任务的执行线程，支持断点续传与不可断点两种下载方式
 */
final class DownloadThread<T extends NetworkLoadTask> extends Thread {
    /**
     * Buffer sizes in KB, turned into bytes with a shift of 10. Index 0 is used below 33 bytes/ms,
     * index 1 below 65, and index 2 otherwise; index 1 (64 KB) is the starting size.
     */
    private static final short[] BUFFER_SIZES_KB = new short[]{8,64,128};

    private DownloadListener<T> listener;
    private T task;
    private String filePath;
    /**
     * Length of the probe range and the base unit of each breakable request: 300 KB, so a
     * speedSwitch of 3 asks for 921,600 bytes.
     */
    private int rangeSize = 300 * 1024;
	/**
	 * running is cleared by cancel and checked by every read loop. When initProbe is true, run
	 * skips initTask and uses the task's isSupportRange and mSize as they are.
	 */
	private volatile boolean running = true,initProbe;
	/**
	 * Volatile because cancel reads it from another thread. It may hold the connection opened by
	 * initTask, which the first read then reuses.
	 */
	private volatile HttpConnection connection = null;
	/**
	 * Zero-length array used only as the monitor around the body of run.
	 */
	private byte[] lock = new byte[0];
	/**
	 * A field rather than a local, so it counts IOException restarts across the nested
	 * downloadBreakable calls and is never reset.
	 */
	private byte retryCount = 0;
	
	/**
	 * The listener is not set here; setListener must run before start, because run calls the
	 * listener without a null check.
	 */
	public DownloadThread(T task,boolean initProbe,String filePath) {
		this.task = task;
		this.filePath = filePath;
		this.initProbe = initProbe;
	}
	
	/**
	 * Streams one non-range response into fos, reusing an open connection if there is one. Reading
	 * stops at end of stream, when mCurrentSize reaches mSize, or when running is cleared.
	 * Progress is only reported when mSize is positive.
	 */
	private void downloadUnbreakable(FileOutputStream fos) throws NetWorkException {
		byte[] buffer = new byte[BUFFER_SIZES_KB[1] << 10];
		int readLen = 0,offset = 0;
		long startTime = 0,beginSize = 0,selfMobilDownloadBytes = 0;
		boolean downloadMobile = false;
		BufferedInputStream bis = null;
		try {
			if (connection == null) {
				// A retried task tries the changed URL only while nothing has been downloaded yet;
				// after that the original URL is used.
				connection = HttpConnection.open(task.mCurrentSize == 0 && task.isOnChangeRetry && task.mChangeUrl != null ?
						task.mChangeUrl : task.mUrl);
				connection.connect();
			}
			final int response = connection.getResponseCode();
			if (response == 200) {
				// This mode cannot resume, so earlier partial data is discarded.
				if (task.mCurrentSize > 0) {
					// With the append-mode stream, emptying the file makes the following writes
					// start at byte 0.
					fos.getChannel().truncate(0);
					task.mCurrentSize = 0;
				}
				bis = new BufferedInputStream(connection.getInputStream(), buffer.length);
				startTime = System.currentTimeMillis();
				beginSize = task.mCurrentSize;
				downloadMobile = NetworkUtil.getNetworkType() != ConnectType.CT_WIFI;
				while (running) {
					readLen = bis.read(buffer);
					// If the body turned out longer than the advertised size, mSize is raised to
					// the bytes received so the size check in run can match.
					if (readLen <= 0) {
						if(task.mCurrentSize > task.mSize && task.mSize > 0) {
							task.mSize = task.mCurrentSize;
						}
						break;
					}
					fos.write(buffer, 0, readLen);
					task.mCurrentSize += readLen;
					offset += readLen;
					if (downloadMobile) {
						selfMobilDownloadBytes += readLen;
					}
					// An exact match with mSize ends reading even if the stream still has data.
					if(task.mSize == task.mCurrentSize) {
						task.mProgress = 1;
						break;
					}
					if (task.mSize > 0) {
						task.mProgress = task.mCurrentSize * 1.0f / task.mSize;
						listener.onProgressChanged(task);
					}
					//调整块大小
					if (offset > rangeSize) {
						offset = 0;
						long spendTime = System.currentTimeMillis() - startTime;
						if(spendTime<= 0)
						    spendTime = 1;
                        // Bytes per millisecond since the stream began. For example, 3,000,000
                        // bytes in 50,000 ms gives 60, which selects the 64 KB buffer.
                        int instantSpeed_kb1s = (int) ((task.mCurrentSize - beginSize) / spendTime);
                        // mSpeed is seeded with the first sample and then averaged with each new
                        // one, e.g. 40 then 60 gives 50.
                        if(task.mSpeed == 0)
                            task.mSpeed = instantSpeed_kb1s;
                        else
                            task.mSpeed = (task.mSpeed + instantSpeed_kb1s) / 2;
                        if(instantSpeed_kb1s < 33) {
                            if(buffer.length != BUFFER_SIZES_KB[0] << 10)
                                buffer = new byte[BUFFER_SIZES_KB[0] << 10];
                        }else if(instantSpeed_kb1s < 65) {
                            if(buffer.length != BUFFER_SIZES_KB[1] << 10)
                                buffer = new byte[BUFFER_SIZES_KB[1] << 10];
                        }else {
                            if(buffer.length != BUFFER_SIZES_KB[2] << 10)
                                buffer = new byte[BUFFER_SIZES_KB[2] << 10];
                        }
                        // Mobile bytes go to the stored total at each sample and the counter
                        // resets, so the finally block adds only the rest.
                        if(selfMobilDownloadBytes > 0) {
                        	NetworkloadProperties.updateSelfMobileDownloadBytes(
                        			NetworkloadProperties.getSelfMobileDownloadBytes() + selfMobilDownloadBytes);
                        	selfMobilDownloadBytes = 0;
                        }
					}
				}
			} else {
			    // The error code is the HTTP status minus 3000, so 404 becomes -2596.
			    throw new NetWorkException(connection.getResponseCode()-3000,"unbreakable download response code is not 200 error, but " + connection.getResponseCode());
			}
		} catch (NetWorkException e) {
            throw e;
		} catch (UnsupportedEncodingException e) {
            throw new NetWorkException(-59,"unbreakable download unsupported encoding: " + e.getMessage());
		} catch (IOException e) {
            throw new NetWorkException(-7056,"unbreakable download IOException: " + e.getMessage());
		} catch (Exception e) {
			throw new NetWorkException(-2,"unbreakable download Exception: " + e.getMessage());
		} finally {
			if (bis != null) {
				try {
					bis.close();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			// Counted mobile bytes are still saved when the download fails part way.
			if(selfMobilDownloadBytes > 0) {
				NetworkloadProperties.updateSelfMobileDownloadBytes(
						NetworkloadProperties.getSelfMobileDownloadBytes() + selfMobilDownloadBytes);
			}
		}
	}
	
	/**
	 * Probes with a request for the first rangeSize bytes. A 206 marks the task resumable and
	 * takes mSize from the total length. Any other first answer is dropped, and the original URL
	 * is fetched without a Range header; a 200 there marks the task non-resumable with mSize from
	 * the content length. Other codes leave both fields unchanged, and the connection stays open
	 * for the download method.
	 */
	private void initTask() throws NetWorkException {
		try {
			connection = HttpConnection.open(task.isOnChangeRetry && task.mChangeUrl != null ?
					task.mChangeUrl : task.mUrl);
			// With the default size this is bytes=0-307199.
			final String range = "bytes=0-" + (rangeSize - 1);
			connection.setRequestProperty("Range", range);
			if (connection.connect() != 206) {
				connection.disconnect();
				// The fallback always uses mUrl, even when the changed URL was probed.
				connection = HttpConnection.open(task.mUrl);
				connection.connect();
			}
			final int response = connection.getResponseCode();
			if (response == 206) {
				task.isSupportRange = true;
				task.mSize = connection.getTotalLength();
			} else if(response == 200){
				task.isSupportRange = false;
				task.mSize = connection.getContentLength();
			}
		} catch (NetWorkException e) {
			throw e;
		} catch (Exception e) {
			throw new NetWorkException(-2,"init download task exception " + e.getClass().getName() + " errormsg:" + e.getMessage());
		}
	}
	
	/**
	 * Fetches the file as consecutive Range chunks from mCurrentSize until mProgress reaches 1,
	 * writing and flushing each read. The first pass reads from an already open connection as it
	 * is; later passes reopen it with the new range. Each chunk's speed sets both the buffer size
	 * and the length of the next chunk. On IOException it reopens the file at its real length and
	 * calls itself again.
	 */
	private void downloadBreakable(FileOutputStream fos) throws NetWorkException {
		byte[] buffer = new byte[BUFFER_SIZES_KB[1] << 10];
		int readLen;
		StringBuffer range = null;
		long startTime = 0,startSize = 0,to = 0,selfMobilDownloadBytes = 0;
		boolean firstRequest = true,downloadMobile = false;
		int speedSwitch = 1;//8k,64k,128k缓冲分别对应1,2,3倍rangeSize的分段
		BufferedInputStream bis = null;
		try {
			while (running && task.mProgress != 1) {
				range = new StringBuffer();
				startSize = task.mCurrentSize;
				// The end is inclusive: with mCurrentSize 0 and speedSwitch 2 it is 614,399. It is
				// clamped to mSize - 1 for the last chunk.
				to = startSize + speedSwitch*(1l * rangeSize) - 1;
				if(to >= task.mSize)
					to = task.mSize - 1;
				// Nothing is left to request, e.g. when mCurrentSize already equals mSize.
				if(startSize > to)
				    break;
                range.append("bytes=").append(startSize).append('-').append(to);
                if (connection == null) {
    				connection = HttpConnection.open(task.isOnChangeRetry && task.mChangeUrl != null ?
    						task.mChangeUrl : task.mUrl);
    				connection.setRequestProperty("Range", range.toString());
    				connection.connect();
    			} else if(!firstRequest){
    				//首次请求沿用已有连接，之后每段重新连接
    				connection.disconnect();
    				connection = HttpConnection.reopen(connection);
    				connection.setRequestProperty("Range", range.toString());
    				connection.connect();
    			}
                // Any status other than 206 aborts with the status minus 3000 as the code.
                if (connection.getResponseCode() == 206) {
                	firstRequest = false;
                	downloadMobile = NetworkUtil.getNetworkType() != ConnectType.CT_WIFI;
					bis = new BufferedInputStream(connection.getInputStream(), buffer.length);
                	startTime = System.currentTimeMillis();
    				while (running) {
    					readLen = bis.read(buffer);
    					if (readLen <= 0) {
    						if(task.mCurrentSize > task.mSize && task.mSize > 0) {
    							//防止计算错误或非法情况下进入死循环
    							task.mSize = task.mCurrentSize;
    							task.mProgress = 1;
    						}
    						break;
    					}
    					try {
    						fos.write(buffer, 0, readLen);
    						fos.flush();
    					} catch(IOException e) {
    						// Write failures get their own NetWorkException, so they skip the
    						// IOException retry below.
    						throw new NetWorkException(-7056,"breakable download write file IOException:" + e.getMessage());
    					}
    					task.mCurrentSize += readLen;
    					if (downloadMobile) 
    						selfMobilDownloadBytes += readLen;
    					//下载完成时退出
    					if(task.mSize == task.mCurrentSize) {
    						task.mProgress = 1;
    						break;
    					}
    					
    					task.mProgress = task.mCurrentSize * 1.0f / task.mSize;
    					listener.onProgressChanged(task);
    				}
    				// Closed per chunk and set to null so the finally block does not close it
    				// again.
    				try {
    					bis.close();
    				} catch (Exception ex) {
    					ex.printStackTrace();
    				}
    				bis = null;
    				//调整块大小
					long spendTime = System.currentTimeMillis() - startTime;
					if(spendTime<= 0)
					    spendTime = 1;
                    int instantSpeed_kb1s = (int) ((task.mCurrentSize - startSize) / spendTime);
                    if(task.mSpeed == 0)
                        task.mSpeed = instantSpeed_kb1s;
                    else
                    	task.mSpeed = (task.mSpeed + instantSpeed_kb1s) / 2;
                    if(instantSpeed_kb1s < 33) {
                        speedSwitch = 1;
                        if(buffer.length != BUFFER_SIZES_KB[0] << 10)
                            buffer = new byte[BUFFER_SIZES_KB[0] << 10];
                    }else if(instantSpeed_kb1s < 65) {
                        speedSwitch = 2;
                        if(buffer.length != BUFFER_SIZES_KB[1] << 10)
                            buffer = new byte[BUFFER_SIZES_KB[1] << 10];
                    }else {
                        speedSwitch = 3;
                        if(buffer.length != BUFFER_SIZES_KB[2] << 10)
                            buffer = new byte[BUFFER_SIZES_KB[2] << 10];
                    }
                    if(selfMobilDownloadBytes > 0) {
                    	NetworkloadProperties.updateSelfMobileDownloadBytes(
                    			NetworkloadProperties.getSelfMobileDownloadBytes() + selfMobilDownloadBytes);
                    	selfMobilDownloadBytes = 0;
                    }
				} else {
				    throw new NetWorkException(
				            connection.getResponseCode()-3000,
				            "breakable download response code is not 206 error, but "
				                    + connection.getResponseCode());
				}
			}
		} catch (NetWorkException e) {
		    throw e;
		} catch (UnsupportedEncodingException e) {
            throw new NetWorkException(-59,"breakable download UnsupportedEncodingException encoding: " + e.getMessage());
		} catch (IOException e) {
            // Counts 0 through 9 pass, so ten restarts are made and the eleventh IOException is
            // thrown.
            if ((retryCount++) < 10) {
                try {
                    //重新打开文件，从已写入的长度处续传
                    fos.flush();
                    fos.close();
                    connection.disconnect();
                    connection = null;
                    // The resume point comes from the file length, so the restart begins right
                    // after the last byte that reached the file.
                    task.mCurrentSize = new File(filePath).length();
                    fos = new FileOutputStream(filePath, true);
                    fos.getChannel().position(task.mCurrentSize);
                    // fos now names the new stream, and the finally block closes it because
                    // retryCount is above zero.
                    downloadBreakable(fos);
                } catch (IOException ee) {
                    ee.printStackTrace();
                    throw new NetWorkException(-7056,"breakable download IOException on try " + retryCount + " IOException:" + e.getMessage());
                }
            }else {
			    throw new NetWorkException(-7056,"breakable download IOException: " + e.getMessage()); 
            }
		} catch (Exception e) {
			throw new NetWorkException(-2,"breakable download Exception " + e.getClass().getName() + " :" + e.getMessage());
		} finally {
			if(bis != null){
				try {
					bis.close();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			// Only a stream opened by a retry is closed here; the caller's stream is left to run.
			if (retryCount > 0 && fos != null) {
                try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
            }
			if(selfMobilDownloadBytes > 0) {
				NetworkloadProperties.updateSelfMobileDownloadBytes(
						NetworkloadProperties.getSelfMobileDownloadBytes() + selfMobilDownloadBytes);
			}
		}
	}

	/**
	 * Clearing running stops the read loops at their next check, and interrupt plus disconnect
	 * break a blocked read. The field is copied first because run may set it to null at the same
	 * time.
	 */
	void cancel() {
		running = false;
		interrupt();
		HttpConnection conn = connection;
		if (conn!= null)
    		try {
        		conn.disconnect();
        	} catch (Exception e) {
        		e.printStackTrace();
        	}
	}
	
	void setListener(DownloadListener<T> listener) {
		this.listener = listener;
	}

	/**
	 * Records the network type, then reports a task that is already complete without any request.
	 * Otherwise it reports state 0, probes if needed, opens the file in append mode, and runs the
	 * matching download method. State 3 is set on the finishing paths and 2 on the error paths.
	 */
	@Override
	public void run() {
		FileOutputStream fos = null;
		FileChannel ch = null;
		synchronized(lock) {
		    task.mNetworkType = NetworkUtil.getNetworkType();
		    task.mNetworkName = NetworkUtil.getNetworkName();
    		try {
    			//如果为完美结束
    			if(task.mCurrentSize == task.mSize && task.mCurrentSize > 0) {
    				task.mState = 3;
    				task.mErrorCode = 0;
    				task.mErrorMsg = "";
    				task.mErrorRssi = -1;
    				task.mProgress = 1.0f;
    				listener.onStateChanged(task);
    				return;
    			}
    			//通知状态前置
    			task.mState = 0;
    			listener.onStateChanged(task);
    			//任务初始化
    			if (!initProbe) 
    				initTask();
    			fos = new FileOutputStream(filePath, true);
    			ch = fos.getChannel();
    			ch.position(task.mCurrentSize);
    			//按是否支持断点选择下载方式
    			if(!task.isSupportRange){
    				downloadUnbreakable(fos);
    			}else{
    				downloadBreakable(fos);
    			}
    			fos.flush();
    			//未下载完整时不通知完成，未知大小的不可断点任务读完即视为完成
    			if((task.mCurrentSize != task.mSize || task.mCurrentSize <= 0)
    					&& (!running || task.isSupportRange || task.mSize > 0 || task.mCurrentSize <= 0)) 
    				return;
    			//本任务完成
    			task.mState = 3;
    			task.mErrorCode = 0;
    			task.mErrorMsg = "";
    			task.mErrorRssi = -1;
    			if(connection != null){
    				task.mHostAddress = connection.getHostAddress();
    			}else{
    				task.mHostAddress = "";
    			}
    			listener.onStateChanged(task);
    		} catch (NetWorkException e) {
    			e.printStackTrace();
    			// Errors are reported only while running, so a cancel never shows up as a failure.
    			if(running){
    			task.mState = 2;
                task.mErrorCode = e.getErrCode();
                task.mErrorMsg = e.getErrMsg();
                task.mErrorRssi = WifiUtil.calculateSignalLevel(5);
                if(connection != null){
    				task.mHostAddress = connection.getHostAddress();
    			}else{
    				task.mHostAddress = "";
    			}
                listener.onStateChanged(task);
    			}
    		} catch (FileNotFoundException e) {
    			e.printStackTrace();
    			if(running){
    			task.mState = 2;
                // A file that cannot be opened gets its own code, separate from network errors.
                task.mErrorCode = -7001;
                task.mErrorMsg = e.getMessage();
                task.mErrorRssi = WifiUtil.calculateSignalLevel(5);
                if(connection != null){
    				task.mHostAddress = connection.getHostAddress();
    			}else{
    				task.mHostAddress = "";
    			}
                listener.onStateChanged(task);
    			}
    		} catch (Exception e) {
    			e.printStackTrace();
    			if(running){
    			task.mState = 2;
                task.mErrorCode = -7002;
                task.mErrorMsg = "final exception " + e.getClass().getName() + " :" + e.getMessage();
                task.mErrorRssi = WifiUtil.calculateSignalLevel(5);
                if(connection != null){
    				task.mHostAddress = connection.getHostAddress();
    			}else{
    				task.mHostAddress = "";
    			}
                listener.onStateChanged(task);
    			}
    		} finally {
    			if (ch != null){
    				try {
						ch.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
    			}
    			if (fos != null) {
    				try {
						fos.flush();
			            fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
    			}
    			// After a cancel, completion is still reported if the data is all there, either by
    			// mProgress 1 or by matching positive sizes. Otherwise a cancelled task gets no
    			// further state.
    			if(!running){
    				if(task.mProgress == 1){
    					task.mState = 3;
    	    			task.mErrorCode = 0;
    	    			task.mErrorMsg = "";
    	    			task.mErrorRssi = -1;
    	    			if(connection != null){
    	    				task.mHostAddress = connection.getHostAddress();
    	    			}else{
    	    				task.mHostAddress = "";
    	    			}
    	    			listener.onStateChanged(task);
    				}else if(task.mCurrentSize == task.mSize){
    	    			//如果为完美结束
    	    			if(task.mCurrentSize == task.mSize && task.mCurrentSize > 0) {
    	    				task.mState = 3;
    	    				task.mErrorCode = 0;
    	    				task.mErrorMsg = "";
    	    				task.mErrorRssi = -1;
    	    				if(connection != null){
    	        				task.mHostAddress = connection.getHostAddress();
    	        			}else{
    	        				task.mHostAddress = "";
    	        			}
    	    				listener.onStateChanged(task);
    	    			}
    	    		}
    			}
    			// Disconnect comes after every report above, since each report reads the host
    			// address from the connection.
    			if (connection != null) {
    				connection.disconnect();
    				connection = null;
    			}
    		}
		}
	}
}
