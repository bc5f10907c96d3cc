package com.zalbefen.mobileguard.module.rubbish;

/**
 * Declares only path2; name, size and path come from UseEntry.
 */
public class FileEntry extends UseEntry{
	String path2;
}
