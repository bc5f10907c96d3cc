/*
 * Decodes a Base64 character stream on demand. Each time the decoded bytes run out, read calls
 * fillBuffer, which gathers four valid characters while skipping CR and LF and unpacks them into
 * up to three bytes. A quartet that ends in padding yields one or two bytes and must be the last
 * thing in the source, after which eof stops further reads. A partial quartet, a stray character
 * or padding before a data character raises IOException.
 */
package com.zalbefen.mobileguard.communicate;

import java.io.IOException;
import java.io.InputStream;

public class Base64InputStream extends InputStream {
	private InputStream source;
	/**
	 * Holds the decoded bytes of the current quartet. It is null before the first read and after
	 * the end, and empty when the source ended cleanly.
	 */
	private int[] buffer;
	private int position = 0;
	/**
	 * Set once the source is exhausted or a padded quartet has been read, so no more quartets are
	 * fetched.
	 */
	private boolean eof = false;
	
	public Base64InputStream(InputStream stream) {
		this.source = stream;
	}
	 
	private void fillBuffer() throws IOException {
		char[] input = new char[4];
		int inputCount = 0;
		
		while(inputCount < 4) {
			int value = source.read();
			if(value == -1) {
				// If the source ends partway through a quartet, that is an error; if it ends at a
				// quartet boundary, the result is an empty buffer with eof set.
				if(inputCount != 0) {
					throw new IOException("Bad base64 stream");//$NON-NLS-1$
			    } else {
			    	buffer = new int[0];
			    	eof = true;
			   		return;
			   	}
			} else {
			    char theChar = (char)value;
			    // CR and LF are skipped and don't count toward the four characters; any other
			    // character outside the code table or padding is rejected.
			    if(Shared.codeTable.indexOf(theChar) != -1 || theChar == Shared.paddingChar) {
			        input[inputCount++] = theChar;
				} else if(theChar == '\r' || theChar == '\n') {
					;
				} else {
					throw new IOException("Bad base64 stream");//$NON-NLS-1$
				}
			}
		}
		
		// Validate the input: the padding chars must be at the end only
		boolean finished = false;
		// Once a padding character is seen, every later character in the quartet must also be
		// padding.
		for(int i = 0; i < 4; i++) {
			if(input[i] == Shared.paddingChar) {
				if(!finished) {
					finished = true;
				}
			} else if(finished) {
				throw new IOException("Bad base64 stream");//$NON-NLS-1$
			}
		}
		
		int outputCount = 3;
		// Padding in the fourth slot drops one output byte, and padding in the third slot as well
		// drops a second, so "xxx=" gives 2 bytes and "xx==" gives 1.
		if(input[3] == Shared.paddingChar) {
			outputCount--;

			// Any further byte after a padded quartet, even a trailing newline, makes the stream
			// invalid.
			if(source.read() != -1) {
				throw new IOException("Bad base64 stream");//$NON-NLS-1$
			}
			
			eof = true;
			if(input[2] == Shared.paddingChar) {
				outputCount--;
			}
		}
		
		int result = 0;
		
		for(int i = 0; i < 4; i++) {
			if(input[i] == Shared.paddingChar) {
				result |= 0;				
			} else {
				// Each character adds 6 bits, placed from bits 23-18 down to bits 5-0, so four
				// indices a, b, c and d form a<<18 | b<<12 | c<<6 | d; padding adds zeros.
				result |= Shared.codeTable.indexOf(input[i]) << (6 * (3-i));
			}
		}
		
		buffer = new int[outputCount];
		
		for(int i = 0; i < outputCount; i++) {
	        // Bytes are taken from the high end with shifts of 16, 8 and 0 for i = 0, 1 and 2, so
	        // a shortened buffer keeps the leading bytes, each in the range 0 to 255.
	        int b = (result >>> (8 * (2 - i))) & 0xFF;
	        buffer[i] = b;
		}

	}
	
	@Override
	public void close() throws IOException {
		source.close();
	}
	
	@Override
	public int read() throws IOException {
		// Refill only when the current buffer is used up; once eof is set, read returns -1 without
		// touching the source.
		if(buffer == null || position == buffer.length) {
			if(eof) {
				return -1;
			}
			fillBuffer();
			// An empty buffer means the source ended cleanly; resetting it to null keeps later
			// calls returning -1 through eof.
			if(buffer.length == 0) {
				buffer = null;
				return -1;
			}
			position = 0;
		}
		return buffer[position++];
	}
	
	@Override
	public int read(byte[] buf) throws IOException {
		// Uses InputStream's default implementation, which fills the array by calling read() once
		// per byte.
		return super.read(buf);
	}
}
