package com.zentafen.android.tinker.download;

/**
 * Held by PatchDownService while it runs; the download itself goes through FileDownloadManager.
 */
public class PatchDownloader {
}
