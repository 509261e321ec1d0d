/*
 * Callback interface with one no-argument method to signal a finished download.
 */
package com.teldarix.sixqualities2;

public interface DownloadCompleted {
	void DownloadCompleted();
}
