/*
 * Encodes bytes written to it into Base64 characters on the wrapped stream. It packs three bytes
 * at a time into a 24-bit buffer and emits four characters per group. A final group of one or two
 * bytes is emitted, with padding, only when flushBlock or close is called.
 */
package com.zalbefen.mobileguard.communicate;

import java.io.IOException;
import java.io.OutputStream;

public class Base64OutputStream extends OutputStream {
	private OutputStream out = null;
	private int buffer = 0;
	private int bufferCount = 0;
	private int lineCount = 0;
	private int lineLength = 0;
	
	public Base64OutputStream(OutputStream os, int lineLength) {
		out = os;
		this.lineLength = lineLength;
	}
	
	protected void flushBlock() throws IOException {
		if(bufferCount > 0) {
			// The check is for equality and lineCount grows by 4, so a CRLF appears only when
			// lineLength is a multiple of 4, such as 76, and it is written before the group that
			// would start the next line.
			if(lineLength > 0 && lineCount == lineLength) {
				out.write("\r\n".getBytes());//$NON-NLS-1$
				lineCount = 0;
			}
			// Shifting left and then unsigned right by 26 extracts one 6-bit field of the 24-bit
			// group: <<8 gives bits 23-18, <<14 bits 17-12, <<20 bits 11-6 and <<26 bits 5-0.
			char encoded1 = Shared.codeTable.charAt(buffer << 8 >>> 26);
			char encoded2 = Shared.codeTable.charAt(buffer << 14 >>> 26);
			char encoded3 = (bufferCount < 2 ? Shared.paddingChar : Shared.codeTable.charAt(buffer << 20 >>> 26));
			char encoded4 = (bufferCount < 3 ? Shared.paddingChar : Shared.codeTable.charAt(buffer << 26 >>> 26));
			out.write(encoded1);
			out.write(encoded2);
			out.write(encoded3);
			out.write(encoded4);
			lineCount += 4;
			bufferCount = 0;
			buffer = 0;
		}
	}
	
	@Override
	public void close() throws IOException {
		flushBlock();
		out.close();
	}
	
	@Override
	public void write(int byt) throws IOException {
		// The first byte goes to bits 23-16, the second to bits 15-8 and the third to bits 7-0;
		// masking with 0xFF keeps sign bits from a negative int out of the buffer.
		buffer = ((byt & 0xFF) << (16 - bufferCount * 8)) | buffer;
		bufferCount++;
		if(bufferCount == 3) {
			flushBlock();
		}
	}

}
