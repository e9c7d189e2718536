/*
 * Models the presentation part as a tree of optional child objects plus string attributes. Most
 * children start null and come into being only through their create method, which builds the
 * object on the first call and returns that same object afterwards. The matching get method just
 * returns the field, so it yields null until create has run. notesSz is the exception: it is built
 * in the constructor and has no setter, so getNotesSz never returns null. setDefault hands the
 * whole object to SettingDefaultPresentation.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.presentation;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.CustomerDataList;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.HavingRIdElement;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.PositiveSize2D;

public class Presentation {
	//part
	private SlideMasterIdList sldMasterIdLst;
	private NotesMasterIdList notesMasterIdLst;
	private HandoutMasterIdList handoutMasterIdLst;
	private SlideIdList sldIdLst;
	private SlideSize sldSz;
	private PositiveSize2D notesSz;
	private HavingRIdElement smartTags;
	private EmbeddedFontList embeddedFontLst;
	private CustomShowList custShowLst;
	private PhotoAlbum photoAlbum;
	private CustomerDataList custDataLst;
	private Kinsoku kinsoku;
	private TextListStyle defaultTextStyle;
	private ModifyVerifier modifyVerifier;
	//attribute 
	private String serverZoom;					//ps_ST_Percentage
	private String firstSlideNum;				//ps_ST_SlideId
	private String showSpecialPlsOnTitleSld;	//ST_TrueFalse
	private String rtl;							//ST_TrueFalse
	private String removePersonalInfoOnSave;	//ST_TrueFalse
	private String compatMode;						//ST_TrueFalse
	private String strictFirstAndLastChars;			//ST_TrueFalse
	private String embedTrueTypeFonts;				//ST_TrueFalse
	private String saveSubsetFonts;					//ST_TrueFalse
	private String autoCompressPictures;			//ST_TrueFalse
	/**
	 * Kept as text, so a value above Integer.MAX_VALUE, such as 4294967295, which is still within
	 * xsd:unsignedInt, is held without overflow.
	 */
	private String bookmarkIdSeed;					//xsd:unsignedInt

	//ctor
	public Presentation() {
		sldMasterIdLst = null;
		notesMasterIdLst = null;
		handoutMasterIdLst = null;
		sldIdLst = null;
		sldSz = null;
		// Unlike the other children, the notes size is built eagerly and no setter replaces it.
		// Callers may therefore call getNotesSz() and fill it in without a create step.
		notesSz = new PositiveSize2D();
		smartTags = null;
		embeddedFontLst = null;
		custShowLst = null;
		photoAlbum = null;
		custDataLst = null;
		kinsoku = null;
		defaultTextStyle = null;
		modifyVerifier = null;
		//attribute
		serverZoom = null;
		firstSlideNum = null;
		showSpecialPlsOnTitleSld = null;
		rtl = null;
		removePersonalInfoOnSave = null;
		compatMode = null;
		strictFirstAndLastChars = null;
		embedTrueTypeFonts = null;
		saveSubsetFonts = null;
		autoCompressPictures = null;
		bookmarkIdSeed = null;
	}
	
	
	//getter, setter
	/**
	 * 슬라이드 마스터 ID 목록을 만듭니다.
	 * @return
	 */
	public SlideMasterIdList createSldMasterIdLst () {
		// The first call builds the list and later calls return that same instance. Two callers
		// adding slide masters therefore share one list rather than replacing each other's
		// entries. The other create methods follow the same pattern.
		if(sldMasterIdLst == null) {
			sldMasterIdLst = new SlideMasterIdList();
		}
		return sldMasterIdLst;
	}
	
	public SlideMasterIdList getSldMasterIdLst () {
		// Returns null until createSldMasterIdLst has run; callers that only read should check for
		// null or call the create method instead.
		return sldMasterIdLst;
	}
	
	/**
	 * 메모 페이지 마스터 개체 ID 목록을 만듭니다.
	 * @return
	 */
	public NotesMasterIdList createNotesMasterIdLst () {
		if(notesMasterIdLst == null) {
			notesMasterIdLst = new NotesMasterIdList();
		}
		return notesMasterIdLst;
	}
	
	public NotesMasterIdList getNotesMasterIdLst () {
		return notesMasterIdLst;
	}
	
	/**
	 * Handout Master ID 목록을 만듭니다.
	 * @return
	 */
	public HandoutMasterIdList createHandoutMasterIdLst () {
		if(handoutMasterIdLst == null) {
			handoutMasterIdLst = new HandoutMasterIdList();
		}
		return handoutMasterIdLst;
	}
	
	public HandoutMasterIdList getHandoutMasterIdLst () {
		return handoutMasterIdLst;
	}
	
	/**
	 * 슬라이드 ID 목록을 만듭니다.
	 * @return
	 */
	public SlideIdList createSldIdLst () {
		if(sldIdLst == null) {
			sldIdLst = new SlideIdList();
		}
		return sldIdLst;
	}
	
	public SlideIdList getSldIdLst () {
		return sldIdLst;
	}

	/**
	 * 슬라이드 크기를 만듭니다.
	 * @return
	 */
	public SlideSize createSldSz () {
		if(sldSz == null) {
			sldSz = new SlideSize();
		}
		return sldSz;
	}
	
	public SlideSize getSldSz () {
		return sldSz;
	}
	
	public PositiveSize2D getNotesSz () {
		return notesSz;
	}
	
	/**
	 * 스마트 태그 파일에 대한 참조를 만듭니다.
	 * @return
	 */
	public HavingRIdElement createSmartTags () {
		// smartTags holds a single relationship-id element, not a list, so repeated calls always
		// hand back the one element built first.
		if(smartTags == null) {
			smartTags = new HavingRIdElement();
		}
		return smartTags;
	}
	
	public HavingRIdElement getSmartTags () {
		return smartTags;
	}

	/**
	 * EmbeddedFontList를 만듭니다.
	 * @return
	 */
	public EmbeddedFontList createEmbeddedFontLst () {
		if(embeddedFontLst == null) {
			embeddedFontLst = new EmbeddedFontList();
		}
		return embeddedFontLst;
	}
	
	public EmbeddedFontList getEmbeddedFontLst () {
		return embeddedFontLst;
	}
	
	/**
	 * CustomShowList를 만듭니다.
	 * @return
	 */
	public CustomShowList createCustShowLst () {
		if(custShowLst == null) {
			custShowLst = new CustomShowList();
		}
		return custShowLst;
	}
	
	public CustomShowList getCustShowLst () {
		return custShowLst;
	}
	
	/**
	 * 포토 앨범을 만듭니다.
	 * @return
	 */
	public PhotoAlbum createPhotoAlbum () {
		if(photoAlbum == null) {
			photoAlbum = new PhotoAlbum();
		}
		return photoAlbum;
	}
	
	public PhotoAlbum getPhotoAlbum () {
		return photoAlbum;
	}
	
	/**
	 * 사용자 데이터 파일 목록을 만듭니다.
	 * @return
	 */
	public CustomerDataList createCustDataLst () {
		if(custDataLst == null) {
			custDataLst = new CustomerDataList();
		}
		return custDataLst;
	}
	
	public CustomerDataList getCustDataLst () {
		return custDataLst;
	}
	
	/**
	 * 일본어와 한국어에 대한 Kinsoku 문자 세트를 정의합니다.
	 * @return
	 */
	public Kinsoku createKinsoku () {
		if(kinsoku == null) {
			kinsoku = new Kinsoku();
		}
		return kinsoku;
	}
	
	public Kinsoku getKinsoku () {
		return kinsoku;
	}
	
	/**
	 * 기본 텍스트 스타일을 만듭니다.
	 * @return
	 */
	public TextListStyle createDefaultTextStyle () {
		if(defaultTextStyle == null) {
			defaultTextStyle = new TextListStyle();
		}
		return defaultTextStyle;
	}
	
	public TextListStyle getDefaultTextStyle () {
		return defaultTextStyle;
	}
	
	/**
	 * ModifyVerifier를 만듭니다.
	 * @return
	 */
	public ModifyVerifier createModifyVerifier () {
		if(modifyVerifier == null) {
			// ModifyVerifier has no members, so this only records that the part is present.
			modifyVerifier = new ModifyVerifier();
		}
		return modifyVerifier;
	}
	
	public ModifyVerifier getModifyVerifier () {
		return modifyVerifier;
	}
	
	public String getServerZoom () {
		return serverZoom;
	}
	
	public void setServerZoom (String serverZoom) {
		this.serverZoom = serverZoom;
	}
	
	public String getFirstSlideNum () {
		return firstSlideNum;
	}
	
	public void setFirstSlideNum (String firstSlideNum) {
		this.firstSlideNum = firstSlideNum;
	}
	
	public String getShowSpecialPlsOnTitleSld () {
		return showSpecialPlsOnTitleSld;
	}
	
	public void setShowSpecialPlsOnTitleSld (String showSpecialPlsOnTitleSld) {
		this.showSpecialPlsOnTitleSld = showSpecialPlsOnTitleSld;
	}
	
	public String getRtl () {
		return rtl;
	}
	
	public void setRtl (String rtl) {
		this.rtl = rtl;
	}
	
	public String getRemovePersonalInfoOnSave () {
		return removePersonalInfoOnSave;
	}
	
	public void setRemovePersonalInfoOnSave (String removePersonalInfoOnSave) {
		this.removePersonalInfoOnSave = removePersonalInfoOnSave;
	}
	
	public String getCompatMode () {
		return compatMode;
	}
	
	public void setCompatMode (String compatMode) {
		this.compatMode = compatMode;
	}
	
	public String getStrictFirstAndLastChars () {
		return strictFirstAndLastChars;
	}
	
	public void setStrictFirstAndLastChars (String strictFirstAndLastChars) {
		this.strictFirstAndLastChars = strictFirstAndLastChars;
	}
	
	public String getEmbedTrueTypeFonts () {
		return embedTrueTypeFonts;
	}
	
	public void setEmbedTrueTypeFonts (String embedTrueTypeFonts) {
		this.embedTrueTypeFonts = embedTrueTypeFonts;
	}
	
	public String getSaveSubsetFonts () {
		return saveSubsetFonts;
	}
	
	public void setSaveSubsetFonts (String saveSubsetFonts) {
		this.saveSubsetFonts = saveSubsetFonts;
	}
	
	public String getAutoCompressPictures () {
		return autoCompressPictures;
	}
	
	public void setAutoCompressPictures (String autoCompressPictures) {
		this.autoCompressPictures = autoCompressPictures;
	}
	
	public String getBookmarkIdSeed () {
		return bookmarkIdSeed;
	}
	
	public void setBookmarkIdSeed (String bookmarkIdSeed) {
		this.bookmarkIdSeed = bookmarkIdSeed;
	}
	
	//other
	/**
	 * 기본 원형으로 채웁니다.
	 */
	public void setDefault () {
		// Passes this live object to SettingDefaultPresentation.set. Any child obtained there
		// through a create method is the same object a caller gets from the matching get method
		// afterwards.
		SettingDefaultPresentation.set(this);
	}
}
