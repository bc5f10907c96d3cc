/*
 * Caches bitmaps in three size-bounded LRU memory maps, keyed by String, CacheKeyIcon and
 * CacheKey, and in PNG files under the app cache's ImageCache directory. getBitmap and putBitmap
 * link the String-keyed memory cache to the disk cache: reads try memory first, then disk, and
 * writes go to both. Every memory cache measures an entry in bytes, as row bytes times height. The
 * disk cache trims its oldest files once the directory passes 8 MB. Reads refresh a file's
 * modification time, so the oldest file is the least recently used one.
 */
package com.zalbefen.mobileguard.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.util.LruCache;

import com.zalbefen.mobileguard.SecurityApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public class LruCacheUtil {
	
	/**
	 * One eighth of the VM's maximum heap, in bytes. The icon and key caches use this as their
	 * capacity, while memoryCache divides it by 8 again. With a 64 MB heap that gives 8 MB to each
	 * of the first two and 1 MB to memoryCache.
	 */
	static final long maxMemory = Runtime.getRuntime().maxMemory() / 8;
	
	// hard cache,将对象强引用地放在hard cache里面，方便读取
		private static LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>((int) maxMemory / 8) {
			// Sizing in bytes makes the capacity a byte budget rather than an entry count.
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return computeSize(key, value);
			}

			// Called on eviction and on replacement; it only logs, so the removed bitmap is not
			// kept anywhere else.
			@Override
			protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
				pushToSoftCache(evicted, key, oldValue, newValue);
			}

			protected int computeSize(String key, Bitmap value) {
				return value.getRowBytes() * value.getHeight();
			}
			
			protected void pushToSoftCache(boolean evicted, String key, Bitmap oldValue, Bitmap newValue){
				LogUtil.verbose("devuser", "hard cache is full , push to soft cache");
			}
		};
		
		
		
	/**
	 * Since d is always a BitmapDrawable built around b, the first branch runs and the result is
	 * the bitmap that the wrapper holds.
	 */
	public static Bitmap normalizeBitmap(Bitmap b) {
		Drawable d = new BitmapDrawable(b);
		if (d == null)
			return null;
		Bitmap bmp = null;
		if (d instanceof BitmapDrawable) {
			BitmapDrawable bd = (BitmapDrawable) d;
			bmp = bd.getBitmap();
		} else {
			int w = d.getIntrinsicWidth();
			int h = d.getIntrinsicHeight();
			Bitmap.Config config = Bitmap.Config.RGB_565;
			if (d.getOpacity() != PixelFormat.OPAQUE)
				config = Bitmap.Config.ARGB_8888;
			bmp = Bitmap.createBitmap(w, h, config);
			Canvas canvas = new Canvas(bmp);
			d.setBounds(0, 0, w, h);
			d.draw(canvas);
		}
		return bmp;
	}
	
	/**
	 * A BitmapDrawable gives back its own bitmap. Any other drawable is drawn onto a new bitmap
	 * twice its intrinsic size, so a 24×24 drawable becomes 48×48. The new bitmap is RGB_565 when
	 * the drawable is opaque and ARGB_8888 otherwise. A null drawable gives null.
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		Bitmap bitmap = null;
		if (drawable == null)
			return bitmap;
		
		if (drawable instanceof BitmapDrawable) {
			BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
			bitmap = bitmapDrawable.getBitmap();
		} else {
			int w = drawable.getIntrinsicWidth() * 2;
			int h = drawable.getIntrinsicHeight() * 2;
			Bitmap.Config config = Bitmap.Config.RGB_565;
			if (drawable.getOpacity() != PixelFormat.OPAQUE)
				config = Bitmap.Config.ARGB_8888;
			bitmap = Bitmap.createBitmap(w, h, config);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, w, h);
			drawable.draw(canvas);
		}
		return bitmap;
	}
	/**
	 * 从内存缓存中取图片
	 */
	
	public synchronized static Bitmap getFromMemory(String id) {
		if(id == null)
			return null;
		// 从一级缓存中，取出bmp
		return memoryCache.get(id);
	}
	
	/**
	 * 图片不在内存缓存中时才放入
	 */
	public synchronized static void putToMemory(String id, Bitmap bitmap) {
		// The lookup marks an existing entry as most recently used; unlike putBitmap, this method
		// never overwrites an existing entry.
		if (memoryCache.get(id) == null) {
			if (id != null && bitmap != null) {
				memoryCache.put(id, bitmap);
			}
		} else {
			LogUtil.warn("devuser", "the res is aready exits");
		}
	}
	
	/**
	 * Equality and hash come from cachedKey, which is fixed at construction. The bitmap field
	 * plays no part, so setting it does not change how the key is found in a cache.
	 */
	public static class CacheKeyIcon implements Serializable {

		private String key;
		
		private final String cachedKey;
		
		Bitmap bitmap;
		
		public CacheKeyIcon(String key) {
	        this.key = key;
	        this.cachedKey = this.key;
	        }
		 
		@Override
		public boolean equals(Object o) {
	        boolean result = false;
	        if (o == this) {
	            result = true;
	        }
	        else {
	            if (o instanceof CacheKeyIcon) {
	                CacheKeyIcon c = (CacheKeyIcon) o; 
	                result =  cachedKey.equals(c.cachedKey);       
	            }        
	        }
	        return result;
	    }
		 
		@Override
		public int hashCode() {
	        return cachedKey.hashCode();
	    }
	
	}
	
	/**
	 * Has no constructor, so key must be assigned before an instance is hashed or compared;
	 * equality follows key alone.
	 */
	public static class CacheKey implements Serializable {

		 String key;
		 public boolean equals(Object o) {
		        boolean result = false;
		        if (o == this) {
		            result = true;
		        }
		        else {
		            if (o instanceof CacheKey) {
		                CacheKey c = (CacheKey) o; 
		                result =  key.equals(c.key);       
		            }        
		        }
		        return result;
		    }
		    public int hashCode() {
		        return key.hashCode();
		    }
	}
	
	private static LruCacheUtil.DiskCache diskCache = new LruCacheUtil.DiskCache();
	
	/**
	 * Capacity is the full maxMemory byte budget; entries are sized the same way as in
	 * memoryCache.
	 */
	private static LruCache<LruCacheUtil.CacheKeyIcon, Bitmap> iconCache = new LruCache<LruCacheUtil.CacheKeyIcon, Bitmap>((int)maxMemory){  
		@Override  
		  
		protected int sizeOf(LruCacheUtil.CacheKeyIcon key, Bitmap value) {  
			return computeIconSize(key,value);
		}   
		@Override    
	    protected void entryRemoved(boolean evicted, LruCacheUtil.CacheKeyIcon key, Bitmap oldValue, Bitmap newValue) {  
	        onIconEvicted(evicted, key, oldValue, newValue);  
	  }  
		  
		protected int computeIconSize(LruCacheUtil.CacheKeyIcon key, Bitmap value){  
			// Logs the capacity at error level each time an entry is sized.
			LogUtil.error("devuser", "LruCacheUtil" +maxMemory);
			return value.getRowBytes() * value.getHeight();
	    }  
	    protected void onIconEvicted(boolean evicted, LruCacheUtil.CacheKeyIcon key, Bitmap oldValue, Bitmap newValue) {  
	        // Passes the call to the base LruCache hook, so a removal has no further effect.
	        super.entryRemoved(evicted, key, oldValue, newValue); 
	    }  
	}; 
	
	public static void clearIconCache() {
		iconCache.evictAll();
	}
	
	public static void putIcon(LruCacheUtil.CacheKeyIcon key, Bitmap value){
		// Stores only when both arguments are non-null and the key is not cached yet, so an
		// existing icon is kept.
		if(key!=null&&value!=null&&iconCache.get(key)==null){
			iconCache.put(key, value);
		}
	}
	
	/**
	 * Returns the cached bitmap if present. Otherwise value is attached to the key, stored and
	 * returned; a null value gives null and nothing is cached.
	 */
	public static Bitmap getOrPutIcon(LruCacheUtil.CacheKeyIcon key, Bitmap value){
		if(key==null)
			return null;
		Bitmap cachedBitmap = iconCache.get(key);
		cachedBitmap = normalizeBitmap(cachedBitmap);
		if(cachedBitmap==null){
			if(value==null)
			    return null;
			key.bitmap=value;
			iconCache.put(key, value);
			return value;
		}else{
			return cachedBitmap;
		}
	}
	
	/**
	 * Uses the same byte-based sizing and capacity as iconCache, keyed by CacheKey.
	 */
	private static LruCache<LruCacheUtil.CacheKey, Bitmap> keyCache = new LruCache<LruCacheUtil.CacheKey, Bitmap>((int)maxMemory) {  
		@Override  
		  
		protected int sizeOf(LruCacheUtil.CacheKey key, Bitmap value) {  
			return computeKeySize(key,value);
		}   
		@Override  
	  
	    protected void entryRemoved(boolean evicted, LruCacheUtil.CacheKey key, Bitmap oldValue, Bitmap newValue) {  
	        onKeyEvicted(evicted, key, oldValue, newValue);  
	  }  
		  
		protected int computeKeySize(LruCacheUtil.CacheKey key, Bitmap value){  
			return value.getRowBytes() * value.getHeight();  
		}  
		protected void onKeyEvicted(boolean evicted, LruCacheUtil.CacheKey key, Bitmap oldValue, Bitmap newValue) {  
	        super.entryRemoved(evicted, key, oldValue, newValue);  
		}  
	}; 
	
	public static void clearKeyCache() {
		keyCache.evictAll();
	}
	
	public synchronized static Bitmap getBitmap(String id){  
        Bitmap bitmap=memoryCache.get(id);  
        // A disk hit is returned without being copied back into memory.
        if(bitmap == null)
        	return diskCache.getBitmap(id);
		return bitmap;  
    }  
  
    public synchronized static void putBitmap(String id,Bitmap bitmap){  
        if(id !=null && bitmap != null){  
            // put replaces any existing entry here, and the same bitmap is then written to disk as
            // well.
            memoryCache.put(id, bitmap);  
            diskCache.putBitmap(id, bitmap);  
        }  
    }  
    
    static class DiskCache{
    	private File getCacheDirectory() {  
            return new File(SecurityApplication.getInstance().getApplicationContext().getCacheDir(), "ImageCache");  
        }  
        /**
         * Refreshing the modification time on each read makes trimCache treat recently read files
         * as new.
         */
        private boolean touch(File f){  
            return f.setLastModified(System.currentTimeMillis());  
        }  
        private String hashName(String string){  
            // Equal ids give the same file name; the bytes from HashUtil become text through the
            // platform default charset.
            return new String(HashUtil.md5OfBytes(string.getBytes()));  
        }  
        //根据Id文件名用Md5来产生文件缓存目录  
	    private long MB = 1024 * 1024;  
	    /**
	     * 8 MB is 8,388,608 bytes. putBitmap trims only when the directory already exceeds this,
	     * and it checks before writing, so the total can pass the limit by the size of the newest
	     * file.
	     */
	    private long MIN_STORAGE_LIMIT = 8 * MB;  
	    private File getFile(String id) {  
	        File cacheDirectory = getCacheDirectory();  
	        return new File(cacheDirectory,hashName(id)+".cache");  
	    }  
	    private void deleteFile(File file) {  
	        FileUtil.deleteRecursively(file);  
	    }  
	    private boolean trimCache(File cacheDirectory) {  
	        File[] files = cacheDirectory.listFiles();  
	        if (files != null) {  
	            // Deletes 40 percent of the files plus one, rounded down: 10 files give (int)(4.0
	            // + 1) = 5, and 3 files give (int)(1.2 + 1) = 2.
	            int numToDelete = (int)((files.length * 0.4) + 1);  
	            // Sorts by ascending modification time, so the loop below removes the oldest files
	            // first.
	            Arrays.sort(files, new Comparator() {  
	                public int compare(Object object1, Object object2) {  
	                    if (((File) object1).lastModified() > ((File) object2).lastModified()) {  
	                        return 1;  
	                    } else if (((File) object1).lastModified() < ((File) object2).lastModified()) {  
	                        return -1;  
	                    } else {  
	                        return 0;  
	                    }  
	                }  
	            });  
	            for (int i = 0; i < numToDelete; i++) {  
	                deleteFile(files[i]);  
	            }  
	        }  
	        return true;  
	    }  
	    public Bitmap getBitmap(String id) {  
	        Bitmap bitmap = null;  
	          
	        if (id != null && id.length() != 0) {  
	            File file = getFile(id);  
	            if (file.exists()) {  
	                bitmap = BitmapFactory.decodeFile(file.getPath());  
	                // A file that will not decode is deleted, so later reads find no file instead
	                // of decoding it again.
	                if (bitmap == null) {  
	                    deleteFile(file);  
	                } else {  
	                    touch(file);  
	                }  
	            }  
	        }  
	        return bitmap;  
	    }  
	  
	    public void putBitmap(String id,Bitmap bitmap) {  
	        // A null bitmap or a null or empty id is ignored; the directory is created on the
	        // first write.
	        if (bitmap != null && id != null && id.length() != 0) {  
	            File cacheDirectory = getCacheDirectory();  
	            if (cacheDirectory.exists() || cacheDirectory.mkdirs()) {  
	                long currentSize = FileUtil.getTotalSize(cacheDirectory);  
	                if (currentSize > MIN_STORAGE_LIMIT) {  
	                    trimCache(cacheDirectory);  
	                }  
	  
	                FileOutputStream fos;  
	                try {  
	                    File file = new File(cacheDirectory,hashName(id)+".cache");  
	                    fos = new FileOutputStream(file);  
	                    // PNG is lossless, so the quality value 100 does not change the output; a
	                    // write error is printed and skipped.
	                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);  
	                    fos.flush();  
	                    fos.close();  
	                } catch (Exception ex) {  
	                    ex.printStackTrace();   
	                }  
	            }  
	        }  
	    }  
    }
}
