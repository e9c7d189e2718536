/*
 * Collects written bytes in memory as a list of fixed-capacity blocks, and the first block may
 * have a capacity of its own. Every typed write method turns its value into bytes, mostly
 * little-endian, and sends them through writeBin, which fills the current block and opens a new
 * one once it is full. The stored bytes can later be copied to another Writer block by block,
 * either framed as records by save or piece by piece by saveBlockSize and saveBlock.
 * getTotalMemory gathers them into one array.
 */
package com.welnonor.clipreport.export.lib.xls;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public class WriterMemory implements Writer {

	/**
	 * Always the last block in blockList; only addNewFirstBlock and addNewBlock change it.
	 */
	private  MemoryBlock currentBlock;
	
	private int firstBlockSize;
	
	/**
	 * Counts the bytes accepted by writeBin; getTotalMemory sizes its array from it.
	 */
	private int totalMemorySize;

	/**
	 * Uses one capacity for the first block and for all later ones.
	 */
	public WriterMemory(int blockSize) {
		super();
		firstBlockSize = blockSize;
		this.blockSize = blockSize;
		// The first block is created here, so currentBlock is already set when the first write
		// arrives.
		this.addNewFirstBlock();
		totalMemorySize = 0;
	}

	public WriterMemory(int firstBlockSize, int blockSize) {
		super();
		this.firstBlockSize = firstBlockSize;
		this.blockSize = blockSize;
		this.addNewFirstBlock();
		totalMemorySize = 0;
	}
	
	/**
	 * Writes each block as a record: a two-byte type, a two-byte length taken from the block's
	 * size, then the block's bytes. For example, blocks of 100 and 40 bytes give tagID and 100
	 * followed by 0x3c and 40. The return counts the headers, so it is four bytes per block more
	 * than the data.
	 */
	public long save	( Writer writer , int tagID) throws IOException{
		long ret = 0;
		
		// Writing into itself would append to the very blocks being read, so it is refused.
		if(writer == this)
		{
			throw new IOException("wrong writer");
		}
		int blockCount = this.getBlockCount();
		for(int i=0; i< blockCount ; i++)
		{
			// blocks after the first are written as continue records
			int type = tagID;
			if(i != 0)
				type = 0x3c;
			MemoryBlock itemBlock = this.getBlock(i);
			int dataSize = (int) itemBlock.getSize();
			
			ret += writer.writeUnsignedByte2(type);
			ret += writer.writeUnsignedByte2(dataSize);
			
			ret += itemBlock.write(writer);
		}
		
		
		return ret;
	}

	/**
	 * Writes only the two-byte length of one block, so a caller can add its own type; saveBlock
	 * then writes the bytes.
	 */
	public long saveBlockSize	( Writer writer ,  int itemIndex) throws IOException{
		if(writer == this)
		{
			throw new IOException("wrong writer");
		}
		int readed = 0;
		
		int dataSize = 	(int) this.getBlock(itemIndex).getSize(); 
		readed += writer.writeUnsignedByte2(dataSize);			
		
		return readed;
	}
	
	public long saveBlock	( Writer writer ,  int itemIndex) throws IOException{
		
		if(writer == this)
		{
			throw new IOException("wrong writer");
		}
		int readed = 0;
		readed += this.getBlock(itemIndex).write(writer);
		return readed;
	}

	public int getBlockCount()
	{
		return this.blockList.size();
	}
	
	private java.util.ArrayList<MemoryBlock> blockList =  new java.util.ArrayList<MemoryBlock>();
	
	private void addNewFirstBlock()
	{
		MemoryBlock newBlock = new MemoryBlock(this.firstBlockSize);
		this.blockList.add(newBlock);
		this.currentBlock = newBlock;
	}
	
	private void addNewBlock()
	{
		MemoryBlock newBlock = new MemoryBlock(this.blockSize);
		this.blockList.add(newBlock);
		this.currentBlock = newBlock;
	}
	
	private MemoryBlock getBlock(int i)
	{
		return this.blockList.get(i);
	}
	
	private void deleteAllBlock()
	{
		this.blockList.clear();
	}
	
	private long writeCurrentBlock(byte[] bin, int startIndex)
	{
		return this.currentBlock.write( bin,  startIndex);
	}
	
	/**
	 * Each pass writes into the current block starting at offset writed and advances by the count
	 * it returns. A new block is added only when the current one reports full. An empty array
	 * skips the loop and returns 0.
	 */
	@Override
	public int writeBin(byte[] bin) throws IOException {
		int writed = 0;

		int dataSize = bin.length;

		while((dataSize - writed) > 0 )
		{
			if(this.currentBlock.getFull())
			{
				this.addNewBlock();
			}
			
			writed += this.writeCurrentBlock(bin, writed);
		}
		this.totalMemorySize += writed;
		return writed;
	}

	/**
	 * The slice is copied into a new array first, so an offset or length past the end of bin
	 * throws before anything is stored.
	 */
	@Override
	public int writeBin(byte[] bin, int binOffset, int binLength) throws IOException {
		byte[] arr = new byte[binLength];

		for(int i = 0; i < binLength; ++i)
		{
			arr[i] = bin[binOffset + i];
		}

		return this.writeBin(arr);
	}

	/**
	 * ByteBuffer's default order is big-endian, so the char is stored high byte first, unlike the
	 * little-endian numeric writers.
	 */
	@Override
	public int writeChar(char c) throws IOException {
		byte[] b = java.nio.ByteBuffer.allocate(2).putChar(c).array();
		return writeBin(b);
	}

	@Override
	public int writeBoolean(boolean b) throws IOException {

		byte ret = 0;
		if (b) {
			ret = 1;
		}

		return this.writeByte1(ret);

	}
	@Override
	public int writeByte1(byte b) throws IOException {
		byte[] arr = new byte[1];
		arr[0] = b; 
		return this.writeBin(arr);
	}

	@Override
	public int writeByte2(short s) throws IOException {
		byte[] b = java.nio.ByteBuffer.allocate(2).order(java.nio.ByteOrder.LITTLE_ENDIAN).putShort(s).array();
		return writeBin(b);
	}

	@Override
	public int writeByte4(int i) throws IOException {
		byte[] b = java.nio.ByteBuffer.allocate(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(i).array();
		return writeBin(b);
	}

	/**
	 * Keeps only the low byte of s, so 0x01FF writes 0xFF; the return is 1 whatever writeByte1
	 * reports.
	 */
	@Override
	public int writeUnsignedByte1(short s) throws IOException {
		byte[] b = java.nio.ByteBuffer.allocate(2).order(java.nio.ByteOrder.LITTLE_ENDIAN).putShort(s).array();
		
		this.writeByte1(b[0]);
		
		return 1;
	}

	/**
	 * Keeps the low two bytes, little-endian: 0x12345 writes 0x45 then 0x23, and the rest is
	 * dropped.
	 */
	@Override
	public int writeUnsignedByte2(int i) throws IOException {
		byte[] b = java.nio.ByteBuffer.allocate(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(i).array();
	 
		this.writeByte1(b[0]);
		this.writeByte1(b[1]);
		
		return 2;
	}

	/**
	 * Keeps the low four bytes of l, little-endian, and drops the upper four.
	 */
	@Override
	public int writeUnsignedByte4(long l) throws IOException {
		byte[] b = java.nio.ByteBuffer.allocate(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).putLong(l).array();
	 
		this.writeByte1(b[0]);
		this.writeByte1(b[1]);
		this.writeByte1(b[2]);
		this.writeByte1(b[3]);
		
		return 4;
	}

	@Override
	public int writeRecordHeader(int recType, int recVersion, int recInstance) throws IOException {
		// stream not support
		return 0;
	}
	@Override
	public int writeDouble(double d) throws IOException {

		byte[] b = java.nio.ByteBuffer.allocate(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).putDouble(d).array();
		return this.writeBin(b);
	
	}

	@Override
	public int writeStringForHWP(String s) throws IOException {
		// stream not support
		return 0;
	}
   	
   	/**
   	 * New Java arrays are zero-filled, so this stores count zero bytes; a negative count throws
   	 * NegativeArraySizeException.
   	 */
   	@Override
   	public int writeZero(int count) throws IOException{
   		byte[] arrayZero = new byte[count];
   		return this.writeBin(arrayZero);
   	}
   	
   	private int blockSize;
	/**
	 * Returns one array with every written byte in order, or null when nothing has been written.
	 */
	public byte[] getTotalMemory()
	{
		if(this.totalMemorySize > 0) {


			byte[] totalMemory = new byte[this.totalMemorySize];

			int copiedSize = 0;
			int blockIndex = 0;

			// Each block before the last is copied by the number of bytes it holds, and the rest
			// comes from the next block. For example, blockSize 100 and 250 bytes give copies of
			// 100, 100 and 50.
			while (this.totalMemorySize - copiedSize > this.blockList.get(blockIndex).getSize()) {
				byte[] blockMemory = this.blockList.get(blockIndex).block;
				int itemSize = (int) this.blockList.get(blockIndex).getSize();
				System.arraycopy(blockMemory, 0, totalMemory, copiedSize, itemSize);

				copiedSize += itemSize;
				blockIndex++;
			}

			// Copies the tail from the block where the loop stopped; that tail is no larger than
			// the block's own size.
			if (copiedSize < this.totalMemorySize) {
				byte[] blockMemory = this.blockList.get(blockIndex).block;
				System.arraycopy(blockMemory, 0, totalMemory, copiedSize, (this.totalMemorySize - copiedSize));
				copiedSize += (this.totalMemorySize - copiedSize);
			}

			return totalMemory;
		}
		else
			return null;
	}
}
