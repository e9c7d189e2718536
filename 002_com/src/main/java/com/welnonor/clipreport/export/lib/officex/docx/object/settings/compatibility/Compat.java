/*
 * Collects compatibility options as seven boolean flags plus an ordered list of value/uri/name
 * settings. Each flag field stays null until its create_ method builds a new flag with value true
 * and stores it, replacing any earlier one. The list starts empty and only grows through
 * add_compatSetting. It is read by pairing getCount_compatSetting with get_compatSetting.
 * Settings.defaultSetting creates only the useFELayout flag and a single list entry.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.settings.compatibility;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyBooleanValueElement;

import java.util.ArrayList;

public class Compat {
	private OnlyBooleanValueElement spaceForUL = null;
	private OnlyBooleanValueElement balanceSingleByteDoubleByteWidth = null;
	private OnlyBooleanValueElement doNotLeaveBackslashAlone = null;
	private OnlyBooleanValueElement ulTrailSpace = null;
	private OnlyBooleanValueElement doNotExpandShiftReturn = null;
	private OnlyBooleanValueElement adjustLineHeightInTable = null;
	private OnlyBooleanValueElement useFELayout = null;
	/**
	 * Created eagerly, so the count is 0 rather than the list being null. Entries keep insertion
	 * order, and duplicate names are not checked.
	 */
	private ArrayList<CompatSetting> compatSettingList = new ArrayList<CompatSetting>();
	
	public OnlyBooleanValueElement create_spaceForUL(){
		// Every create_ method in this class follows this pattern: it builds a fresh flag valued
		// true and overwrites the field.
		spaceForUL = new OnlyBooleanValueElement(true);
		return spaceForUL;
	}
	
	public OnlyBooleanValueElement get_spaceForUL(){
		return spaceForUL;
	}
	
	public OnlyBooleanValueElement create_balanceSingleByteDoubleByteWidth(){
		balanceSingleByteDoubleByteWidth = new OnlyBooleanValueElement(true);
		return balanceSingleByteDoubleByteWidth;
	}
	
	public OnlyBooleanValueElement get_balanceSingleByteDoubleByteWidth(){
		return balanceSingleByteDoubleByteWidth;
	}
	
	public OnlyBooleanValueElement create_doNotLeaveBackslashAlone(){
		doNotLeaveBackslashAlone = new OnlyBooleanValueElement(true);
		return doNotLeaveBackslashAlone;
	}
	
	public OnlyBooleanValueElement get_doNotLeaveBackslashAlone(){
		return doNotLeaveBackslashAlone;
	}
	
	public OnlyBooleanValueElement create_ulTrailSpace(){
		ulTrailSpace = new OnlyBooleanValueElement(true);
		return ulTrailSpace;
	}
	
	public OnlyBooleanValueElement get_ulTrailSpace(){
		return ulTrailSpace;
	}
	
	public OnlyBooleanValueElement create_doNotExpandShiftReturn(){
		doNotExpandShiftReturn = new OnlyBooleanValueElement(true);
		return doNotExpandShiftReturn;
	}
	
	public OnlyBooleanValueElement get_doNotExpandShiftReturn(){
		return doNotExpandShiftReturn;
	}
	
	public OnlyBooleanValueElement create_adjustLineHeightInTable(){
		adjustLineHeightInTable = new OnlyBooleanValueElement(true);
		return adjustLineHeightInTable;
	}
	
	public OnlyBooleanValueElement get_adjustLineHeightInTable(){
		return adjustLineHeightInTable;
	}
	
	public OnlyBooleanValueElement create_useFELayout(){
		useFELayout = new OnlyBooleanValueElement(true);
		return useFELayout;
	}
	
	public OnlyBooleanValueElement get_useFELayout(){
		return useFELayout;
	}
	
	/**
	 * The parameters arrive as (val, uri, name) and pass to CompatSetting in that same order, so
	 * callers must not swap value and name.
	 */
	public void add_compatSetting(String val, String uri, String name){
		compatSettingList.add(new CompatSetting(val, uri, name));
	}
	
	public int getCount_compatSetting(){
		return compatSettingList.size();
	}
	
	/**
	 * The index must lie between 0 and getCount_compatSetting() minus 1. Anything else makes
	 * ArrayList.get throw IndexOutOfBoundsException.
	 */
	public CompatSetting get_compatSetting(int index){
		return compatSettingList.get(index);
	}
}
