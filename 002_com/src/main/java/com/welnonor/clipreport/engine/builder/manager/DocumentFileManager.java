/*
 * Keeps up to five random access files under one save path, each with its FileChannel, plus a
 * running byte offset. Each file name is the save path, an optional prefix and a fixed name,
 * joined as plain text with no separator added. A caller constructs the manager, opens the
 * document and count files with createWriteDoc when it needs them, then reads, writes and seeks
 * through the getters and the two move methods. deleteMe closes everything and sets the fields to
 * null; finalize is a fallback that closes whatever is still open.
 */
package com.welnonor.clipreport.engine.builder.manager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

/**
 * Owns the random access files and channels for one save path. The page, pageIndex and pageSize
 * files open in the constructor given a save path; document and count open only through createWriteDoc.
 */
public class DocumentFileManager {
	private RandomAccessFile fileDoc = null;
	private RandomAccessFile fileDocPage = null;
	private RandomAccessFile fileDocPageIndex = null;
	private RandomAccessFile fileDocPageCnt = null;
	private RandomAccessFile fileDocPageSize = null;
	private FileChannel fileDocChannel = null;
	private FileChannel fileDocPageChannel = null;
	private FileChannel fileDocPageIndexChannel = null;
	private FileChannel fileDocPageCntChannel = null;
	private FileChannel fileDocPageSizeChannel = null;
	/**
	 * Starts at 0 and only grows, because setFilePointer adds to it rather than assigning it.
	 */
	private long filePointer;
	// 파일을 저장하는 폴더의 path
	private String savePath;

	public DocumentFileManager(String savePath_) {
		try {
			savePath = savePath_;
			// Without a save path the build keeps its pages in the document: no file opens.
			if (savePath == null) {
				return;
			}
			// The name is concatenated text: a save path of "/tmp/r1/" gives "/tmp/r1/page". Mode
			// "rw" creates the file when it does not exist.
			fileDocPage = new RandomAccessFile(savePath + "page", "rw");
			fileDocPageIndex = new RandomAccessFile(savePath + "pageIndex", "rw");
			fileDocPageSize = new RandomAccessFile(savePath + "pageSize", "rw");

			fileDocPageChannel = fileDocPage.getChannel();
			fileDocPageIndexChannel = fileDocPageIndex.getChannel();
			fileDocPageSizeChannel = fileDocPageSize.getChannel();
			filePointer = 0;
		} catch (FileNotFoundException fileE) {
			// If pageIndex fails to open after page has opened, deleteMe closes page, so no
			// half-open set is left behind.
			fileE.printStackTrace();
			deleteMe();
		}
	}

	/**
	 * The prefix goes between the path and each name, so "/tmp/r1/" with "a_" gives
	 * "/tmp/r1/a_page". createWriteDoc still uses the path without the prefix.
	 */
	public DocumentFileManager(String savePath_, String prefix) {
		try {
			savePath = savePath_;
			fileDocPage = new RandomAccessFile(savePath + prefix + "page", "rw");
			fileDocPageIndex = new RandomAccessFile(savePath + prefix + "pageIndex", "rw");
			fileDocPageSize = new RandomAccessFile(savePath + prefix + "pageSize", "rw");
			fileDocPageChannel = fileDocPage.getChannel();
			fileDocPageIndexChannel = fileDocPageIndex.getChannel();
			fileDocPageSizeChannel = fileDocPageSize.getChannel();
			filePointer = 0;
		} catch (FileNotFoundException fileE) {
			// On failure the exception is printed, and whatever opened before it is closed and
			// nulled.
			fileE.printStackTrace();
			deleteMe();
		}
	}

	/**
	 * Closes each channel before its file and nulls every field, so a second call does nothing. An
	 * IOException from one close skips the closes after it.
	 */
	public void deleteMe() {
		try {
			if (fileDocChannel != null) {
				fileDocChannel.close();
				fileDocChannel = null;
			}
			if (fileDocPageChannel != null) {
				fileDocPageChannel.close();
				fileDocPageChannel = null;
			}
			if (fileDocPageIndexChannel != null) {
				fileDocPageIndexChannel.close();
				fileDocPageIndexChannel = null;
			}
			if (fileDocPageCntChannel != null) {
				fileDocPageCntChannel.close();
				fileDocPageCntChannel = null;
			}
			if (fileDocPageSizeChannel != null) {
				fileDocPageSizeChannel.close();
				fileDocPageSizeChannel = null;
			}
			if (fileDoc != null) {
				fileDoc.close();
				fileDoc = null;
			}
			if (fileDocPage != null) {
				fileDocPage.close();
				fileDocPage = null;
			}
			if (fileDocPageIndex != null) {
				fileDocPageIndex.close();
				fileDocPageIndex = null;
			}
			if (fileDocPageCnt != null) {
				fileDocPageCnt.close();
				fileDocPageCnt = null;
			}
			if (fileDocPageSize != null) {
				fileDocPageSize.close();
				fileDocPageSize = null;
			}
		} catch (IOException fileE) {
			fileE.printStackTrace();
		}

	}

	/**
	 * The fileDoc null check makes repeat calls do nothing once the document file is open. The
	 * document and count names ignore any prefix given to the constructor.
	 */
	public void createWriteDoc() {
		try {
			if (fileDoc == null) {
				fileDoc = new RandomAccessFile(savePath + "document", "rw");
				fileDocPageCnt = new RandomAccessFile(savePath + "count", "rw");
				fileDocChannel = fileDoc.getChannel();
				fileDocPageCntChannel = fileDocPageCnt.getChannel();
			}
		} catch (FileNotFoundException fileE) {
			fileE.printStackTrace();
		}
	}

	/**
	 * Closes the same handles as deleteMe but does not null them. It runs only when the garbage
	 * collector finalizes the object.
	 */
	@Override
	protected void finalize() throws Throwable {
		if (fileDocChannel != null) {
			fileDocChannel.close();
		}
		if (fileDocPageChannel != null) {
			fileDocPageChannel.close();
		}
		if (fileDocPageIndexChannel != null) {
			fileDocPageIndexChannel.close();
		}
		if (fileDocPageCntChannel != null) {
			fileDocPageCntChannel.close();
		}
		if (fileDocPageSizeChannel != null) {
			fileDocPageSizeChannel.close();
		}
		if (fileDoc != null) {
			fileDoc.close();
		}
		if (fileDocPage != null) {
			fileDocPage.close();
		}
		if (fileDocPageIndex != null) {
			fileDocPageIndex.close();
		}
		if (fileDocPageCnt != null) {
			fileDocPageCnt.close();
		}
		if (fileDocPageSize != null) {
			fileDocPageSize.close();
		}
		super.finalize();
	}

	public RandomAccessFile getFileDoc() {
		return fileDoc;
	}

	public void setFileDoc(RandomAccessFile fileDoc) {
		this.fileDoc = fileDoc;
	}

	public RandomAccessFile getFileDocPage() {
		return fileDocPage;
	}

	public void setFileDocPage(RandomAccessFile fileDocPage) {
		this.fileDocPage = fileDocPage;
	}

	public RandomAccessFile getFileDocPageIndex() {
		return fileDocPageIndex;
	}

	public void setFileDocPageIndex(RandomAccessFile fileDocPageIndex) {
		this.fileDocPageIndex = fileDocPageIndex;
	}

	public RandomAccessFile getFileDocPageCnt() {
		return fileDocPageCnt;
	}

	public void setFileDocPageCnt(RandomAccessFile fileDocPageCnt) {
		this.fileDocPageCnt = fileDocPageCnt;
	}

	public FileChannel getFileDocChannel() {
		return fileDocChannel;
	}

	public void setFileDocChannel(FileChannel fileDocChannel) {
		this.fileDocChannel = fileDocChannel;
	}

	public FileChannel getFileDocPageChannel() {
		return fileDocPageChannel;
	}

	public void setFileDocPageChannel(FileChannel fileDocPageChannel) {
		this.fileDocPageChannel = fileDocPageChannel;
	}

	public FileChannel getFileDocPageIndexChannel() {
		return fileDocPageIndexChannel;
	}

	public void setFileDocPageIndexChannel(FileChannel fileDocPageIndexChannel) {
		this.fileDocPageIndexChannel = fileDocPageIndexChannel;
	}

	public FileChannel getFileDocPageCntChannel() {
		return fileDocPageCntChannel;
	}

	public void setFileDocPageCntChannel(FileChannel fileDocPageCntChannel) {
		this.fileDocPageCntChannel = fileDocPageCntChannel;
	}

	public RandomAccessFile getFileDocPageSize() {
		return fileDocPageSize;
	}

	public void setFileDocPageSize(RandomAccessFile fileDocPageSize) {
		this.fileDocPageSize = fileDocPageSize;
	}
	
	public FileChannel getFileDocPageSizeChannel() {
		return fileDocPageSizeChannel;
	}

	public void setFileDocPageSizeChannel(FileChannel fileDocPageSizeChannel) {
		this.fileDocPageSizeChannel = fileDocPageSizeChannel;
	}

	public long getFilePointer() {
		return filePointer;
	}

	/**
	 * Adds to the offset instead of replacing it: at 100, a call with 40 leaves 140.
	 */
	public void setFilePointer(long stream) {
		filePointer += stream;
	}

	/**
	 * Needs the page file open, which means a non-null save path. An IOException from seek is
	 * printed and ignored.
	 */
	public void movePagePosition(long position) {
		try {
			fileDocPage.seek(position);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same rule as movePagePosition, applied to the pageIndex file.
	 */
	public void movePageIndexPosition(long position) {
		try {
			fileDocPageIndex.seek(position);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public String getSavePath() {
		return savePath;
	}

}
