package com.welnonor.clipreport.base.enums;

/**
 * 개체이 프로퍼티 값 타입 상수
 */
public class PropertyType {
	/**
	 * The codes are not contiguous. 4, 7 and 13 to 20 are unused here, so a new type needs a code
	 * not already listed.
	 */
	public static final short	VT_NULL			= (short)0;		/// null value
	public static final short	VT_SHORT		= (short)1;		/// short type
	public static final short	VT_INT			= (short)2;		/// integer type
	public static final short	VT_LONG			= (short)3;		/// integer type
	public static final short	VT_FLOAT		= (short)5;		/// double type 
	public static final short	VT_DOUBLE		= (short)6;		/// double type 
	public static final short	VT_BOOL			= (short)8; 	/// boolean type
	public static final short	VT_STRING		= (short)9;		/// String type
	public static final short	VT_REF			= (short)10;	/// IUnknown* type pointer
	public static final short	VT_BINARY		= (short)11;	/// BYTE array type
	public static final short	VT_LONGARRARY	= (short)12;	/// int array type
	public static final short	VT_ENUM			= (short)21;	/// int type (for enum)

}
