package com.welnonor.clipreport.export.lib.ppt.containers;

/**
 * ContainerProgTags
 * <br><br>
 */
public class ContainerProgTags extends Container
{
	/**
	 * 컨테이너 Prog Tags 생성자
	 */
	public ContainerProgTags()
	{
		super(15,0,5000);
	}
	
	/**
	 * 생성
	 */
	public void generate()
	{
		generateProgBinaryTag();
	}
	
	/**
	 * Prog Binary Tag 생성
	 */
	protected void generateProgBinaryTag()
	{
		// The binary tag is generated before it is added, so it arrives with its name and blob
		// already attached.
		ContainerProgBinaryTag atom	= new ContainerProgBinaryTag();
		atom.generate();
		addChildRecord(atom);
	}
}
