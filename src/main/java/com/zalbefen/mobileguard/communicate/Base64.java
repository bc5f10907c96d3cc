/*
 * Converts strings and byte arrays to and from Base64 by routing bytes through streams. Encoding
 * copies bytes into a Base64OutputStream, and decoding copies them out of a Base64InputStream. The
 * byte-array methods run those stream methods over in-memory streams and turn any IOException into
 * a RuntimeException. The string methods add the charset conversion on either side.
 */
package com.zalbefen.mobileguard.communicate;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class Base64{
	public static String decodeString(String encodedString){
		byte[] bytes;
		try {
			// Encoded text is pure ASCII, so each of its characters maps to exactly one byte for
			// the decoder.
			bytes = encodedString.getBytes("ASCII");
		} catch(UnsupportedEncodingException e) {
			throw new RuntimeException("ASCII is not supported!", e);//$NON-NLS-1$
		}
		byte[] decoded = Base64.decode(bytes);
		// The decoded bytes are turned into text with the platform default charset, not one chosen
		// by the caller.
		return new String(decoded);
	}
	
	public static String encodeString(String s,String encoding) {

		byte[] bytes;

		try {
			bytes = s.getBytes(encoding);//$NON-NLS-1$
		} catch(UnsupportedEncodingException e) {
			throw new RuntimeException("Unsupported charset: "+encoding, e);//$NON-NLS-1$
		}
		byte[] encoded = encode(bytes);
		try {
			return new String(encoded, "ASCII");//$NON-NLS-1$
		} catch(UnsupportedEncodingException e) {
			throw new RuntimeException("ASCII is not supported!", e);//$NON-NLS-1$
		}

	}
	
	public static void decodeStream(InputStream in, OutputStream out) throws IOException {
		in = new Base64InputStream(in);
		copy(in, out);
	}
	
	public static void encodeStream(InputStream in, OutputStream out, int lineLength) throws IOException {

		OutputStream b64_out = new Base64OutputStream(out, lineLength);
	
		copy(in, b64_out);
		((Base64OutputStream) b64_out).flushBlock();
	}
	
	public static byte[] encode(byte[] bytes) {

		// A line length of 0 means no line breaks, because Base64OutputStream inserts CRLF only
		// when lineLength is positive.
		return encodeLines(bytes, 0);

	}
	
	public static byte[] encodeLines(byte[] bytes, int lineLength) {

		ByteArrayInputStream in = new ByteArrayInputStream(bytes);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			encodeStream(in, out, lineLength);
		} catch(IOException e) {
			throw new RuntimeException("Unexpected I/O error", e);//$NON-NLS-1$
		} finally {
			try {
				in.close();
			} catch(Throwable t) {
				;
			}
			try {
				out.close();
			} catch(Throwable t) {
				;	
			}
		}
		// ByteArrayOutputStream keeps its contents after close, so reading it after the finally
		// block still returns the encoded bytes.
		return out.toByteArray();
	}
	
	private static void copy(InputStream in, OutputStream out) throws IOException {
		
		// Copies in 1 KB chunks until read returns -1, and closes neither stream.
		byte[] buf = new byte[1024];
		int len;
	
		while ((len = in.read(buf)) != -1) {
		
		    out.write(buf, 0, len);
			
		}
		
	}
	
	public static byte[] decode(byte[] bytes) {
		
		ByteArrayInputStream in = new ByteArrayInputStream(bytes);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		
		try {
			decodeStream(in, out);
		} catch(IOException e) {
			throw new RuntimeException("Unexpected I/O error", e);//$NON-NLS-1$
		} finally {
			try {
				in.close();
		    } catch(Throwable t) { ; }
		    try {
		        out.close();
		    } catch(Throwable t) { ; }
		 }
		
		return out.toByteArray();
	
	}

}
