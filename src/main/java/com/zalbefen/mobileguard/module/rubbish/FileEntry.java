package com.zalbefen.mobileguard.module.rubbish;

/**
 * Declares only extension; name, size and path come from UseEntry.
 */
public class FileEntry extends UseEntry{
	String extension;
}
