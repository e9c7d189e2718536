package com.welnonor.clipreport.export.lib.ppt;

/**
 * Each constant is the numeric type code of one record kind. They are compile-time constants, so
 * Java copies the number into every class that uses it. Changing a value here therefore needs
 * every such class recompiled, or they keep the old number.
 */
public class RecordType {

	/**
	 * Unknown is 0xffff = 65535, the highest code in the class; the next highest is
	 * TimeSlaveContainer at 61765 (0xf145). Every code here fits in an unsigned 16-bit field. A
	 * type held in a Java short turns negative from 0x8000 upward; for example, 0xf000 becomes
	 * -4096. Mask such a value with 0xffff before comparing it with these ints.
	 */
	public static final int Unknown = 0xffff;
	/**
	 * The codes are grouped by thousands, and the bare block comments further down mark where each
	 * group starts. Numbers inside a block are not contiguous, so a code absent from this class
	 * has no name here.
	 */
	public static final int Document = 1000;//A document container record
	public static final int DocumentAtom = 1001;//A document atom record
	public static final int EndDocumentAtom = 1002;//An end document atom record
	public static final int Slide = 1006;//The slide container record
	public static final int SlideAtom = 1007;//The slide atom record
	public static final int Notes = 1008;//The notes container record.
	public static final int NotesAtom = 1009;//The notes atom record
	public static final int Environment = 1010;//The document's environment container record
	public static final int SlidePersistAtom = 1011;//The atom record that persists slide objects.
	public static final int MainMaster = 1016;//The main master slide container record.
	public static final int SlideShowSlideInfoAtom = 1017;//Specifies how this slide shows in a slide show.
	public static final int SlideViewInfo = 1018;//Use drawing properties saved in a slide view. 
	public static final int GuideAtom = 1019;//Guide atom record
	public static final int ViewInfoAtom = 1021;/*SIZE AND ZOOM*/
	public static final int SlideViewInfoAtom = 1022;/*SIZE AND ZOOM*/
	public static final int VbaInfo = 1023;
	public static final int VbaInfoAtom = 1024;
	public static final int SlideShowDocInfoAtom = 1025;
	public static final int Summary = 1026;
	public static final int DocRoutingSlipAtom = 1030;
	public static final int OutlineViewInfo = 1031;
	public static final int SorterViewInfo = 1032;
	public static final int ExternalObjectList = 1033;//External Object List
	public static final int ExternalObjectListAtom = 1034;
	public static final int DrawingGroup = 1035;//Drawing group container
	public static final int Drawing = 1036;//A drawing container
	public static final int GridSpacing10Atom = 1037;//A grid spacing atom record
	public static final int RoundTripTheme12Atom = 1038;//A round trip theme atom record
	public static final int RoundTripColorMapping12Atom = 1039;//A round trip color mapping atom record
	public static final int NamedShows = 1040;//Named shows record
	public static final int NamedShow = 1041;//named show record
	public static final int NamedShowSlidesAtom = 1042;//Named show slide ID's atom record
	public static final int NotesTextViewInfo9 = 1043;
	public static final int NormalViewSetInfo9 = 1044;
	public static final int NormalViewSetInfo9Atom = 1045;//Normal view set atom record.
	public static final int RoundTripOriginalMainMasterId12Atom = 1052;//round trip original main master id
	public static final int RoundTripCompositeMasterId12Atom = 1053;//round trip composite master id
	public static final int RoundTripContentMasterInfo12Atom = 1054;//round trip content master info
	public static final int RoundTripShapeId12Atom = 1055;//round trip shape id
	public static final int RoundTripHFPlaceholder12Atom = 1056;//round trip hf placeholder 
	public static final int RoundTripContentMasterId12Atom = 1058;//round trip content master id
	public static final int RoundTripOArtTextStyles12Atom = 1059;//round trip oart text styles
	public static final int RoundTripHeaderFooterDefaults12Atom = 1060;//round trip header footer defaults
	public static final int RoundTripDocFlags12Atom = 1061;//round trip doc flags
	public static final int RoundTripShapeCheckSumForCL12Atom = 1062;//round trip shape check sum for cl
	public static final int RoundTripNotesMasterTextStyles12Atom = 1063;//round trip notes master text styles
	public static final int RoundTripCustomTableStyles12Atom = 1064;//round trip custom table styles
		
	//2000
	public static final int List = 2000;
	public static final int FontCollection = 2005;//A FontCollection container record
	public static final int FontCollection10 = 2006;//A FontCollection container record
	public static final int BookmarkCollection = 2019;//A bookmark collection container record 
	public static final int SoundCollection = 2020;//A sound collection container record
	public static final int SoundCollectionAtom = 2021;//A SoundCollectionAtom record
	public static final int Sound = 2022;//A sound container record
	public static final int SoundDataBlob = 2023;//A sound data blob record
	public static final int BookmarkSeedAtom = 2025;//A bookmark seed atom record
	public static final int ColorSchemeAtom = 2032;//A color scheme atom record
	public static final int BlipCollection9 = 2040;//A blip collection container rec.
	public static final int BlipEntity9Atom = 2041;//A blip entity Atom rec
	
	//3000
	public static final int ExternalObjectRefAtom = 3009;//external obj ref atom
	public static final int PlaceholderAtom = 3011;
	public static final int ShapeAtom = 3035;
	public static final int ShapeFlags10Atom = 3036;
	public static final int RoundTripNewPlaceholderId12Atom = 3037;
	
	public static final int OutlineTextRefAtom = 3998;
	/**
	 * TextHeaderAtom 3999 sits between OutlineTextRefAtom 3998 and TextCharsAtom 4000, so it falls
	 * in the 3000 group by number even though it is listed with the 4000 text atoms.
	 */
	public static final int TextHeaderAtom = 3999;
	public static final int TextCharsAtom = 4000;
	public static final int StyleTextPropAtom = 4001;
	public static final int MasterTextPropAtom = 4002;
	public static final int TextMasterStyleAtom = 4003;
	public static final int TextCharFormatExceptionAtom = 4004;
	public static final int TextParagraphFormatExceptionAtom = 4005;
	public static final int TextRulerAtom = 4006;
	public static final int TextBookmarkAtom = 4007;
	public static final int TextBytesAtom = 4008;
	public static final int TextSpecialInfoDefaultAtom = 4009;
	public static final int TextSpecialInfoAtom = 4010;
	public static final int DefaultRulerAtom = 4011;
	public static final int StyleTextProp9Atom = 4012;
	public static final int TextMasterStyle9Atom = 4013;
	public static final int OutlineTextProps9 = 4014;
	public static final int OutlineTextPropsHeader9Atom = 4015;
	public static final int TextDefaults9Atom = 4016;
	public static final int StyleTextProp10Atom = 4017;
	public static final int TextMasterStyle10Atom = 4018;
	public static final int OutlineTextProps10 = 4019;
	public static final int TextDefaults10Atom = 4020;
	public static final int OutlineTextProps11 = 4021;
	public static final int StyleTextProp11Atom = 4022;
	public static final int FontEntityAtom = 4023;
	public static final int FontEmbedDataBlob = 4024;
	public static final int CString = 4026;
	public static final int MetaFile = 4033;
	public static final int ExternalOleObjectAtom = 4035;
	public static final int Kinsoku = 4040;
	public static final int Handout = 4041;
	public static final int ExternalOleEmbed = 4044;
	public static final int ExternalOleEmbedAtom = 4045;
	public static final int ExternalOleLink = 4046;
	public static final int BookmarkEntityAtom = 4048;
	public static final int ExternalOleLinkAtom = 4049;
	public static final int KinsokuAtom = 4050;
	public static final int ExternalHyperlinkAtom = 4051;
	public static final int ExternalHyperlink = 4055;
	public static final int SlideNumberMetaCharAtom = 4056;
	public static final int HeadersFooters =  4057;
	public static final int HeadersFootersAtom = 4058;
	public static final int TextInteractiveInfoAtom = 4063;
	public static final int ExternalHyperlink9 = 4068;
	public static final int RecolorInfoAtom = 4071;
	public static final int ExternalOleControl = 4078;
	/**
	 * 4080 is the code for the container itself; the other 4xxx text atoms nearby are separate
	 * types.
	 */
	public static final int SlideListWithText = 4080;// SlideListWithTextContainer
	public static final int AnimationInfoAtom = 4081;
	public static final int InteractiveInfo =  4082;
	public static final int InteractiveInfoAtom =   4083;
	public static final int UserEditAtom = 4085;
	public static final int CurrentUserAtom =   4086;
	public static final int DateTimeMetaCharAtom	=  4087;
	public static final int GenericDateMetaCharAtom = 4088;
	public static final int HeaderMetaCharAtom   =  4089;
	public static final int FooterMetaCharAtom = 4090;
	public static final int ExternalOleControlAtom =  4091;
	
	public static final int ExternalMediaAtom = 	4100;
	public static final int ExternalVideo =  	4101;
	public static final int ExternalAviMovie =	4102;
	public static final int ExternalMciMovie = 4103;
	public static final int ExternalMidiAudio   =  4109;
	public static final int ExternalCdAudio   =  4110;
	public static final int ExternalWavAudioEmbedded  = 4111;
	public static final int ExternalWavAudioLink  =  4112;
	public static final int ExternalOleObjectStg  =  4113;
	public static final int ExternalCdAudioAtom =  	4114;
	public static final int ExternalWavAudioEmbeddedAtom =  4115;
	public static final int AnimationInfo = 		4116;

	public static final int RtfDateTimeMetaCharAtom = 		4117;
	public static final int ExternalHyperlinkFlagsAtom = 4120;
	
	public static final int ProgTags = 5000;
	public static final int ProgStringTag = 5001;
	public static final int ProgBinaryTag = 5002;
	public static final int BinaryTagDataBlob = 5003;
	//6000
	public static final int PrintOptionsAtom  = 6000;
	public static final int PersistDirectoryAtom = 6002;
	public static final int PresentationAdvisorFlags9Atom  = 6010;
	public static final int HtmlDocInfo9Atom = 6011;
	public static final int HtmlPublishInfoAtom = 6012;
	public static final int HtmlPublishInfo9 = 6013;
	public static final int BroadcastDocInfo9 = 6014;
	public static final int BroadcastDocInfo9Atom = 6015;
	public static final int EnvelopeFlags9Atom = 6020;
	public static final int EnvelopeData9Atom  = 6021;
	//11000
	public static final int VisualShapeAtom = 11003;
	public static final int HashCodeAtom = 11008;
	public static final int VisualPageAtom = 11009;
	public static final int BuildList = 11010;
	public static final int BuildAtom = 11011;
	public static final int ChartBuild = 11012;
	public static final int ChartBuildAtom = 11013;
	public static final int DiagramBuild = 11014;
	public static final int DiagramBuildAtom = 11015;
	public static final int ParaBuild = 11016;
	public static final int ParaBuildAtom = 11017;
	public static final int LevelInfoAtom = 11018;
	public static final int RoundTripAnimationAtom12Atom = 11019;
	public static final int RoundTripAnimationHashAtom12Atom = 11021;
	//12000
		public static final int Comment10 = 12000;
		public static final int Comment10Atom = 12001;
		public static final int CommentIndex10 = 12004;
		public static final int CommentIndex10Atom = 12005;
		public static final int LinkedShape10Atom = 12006;
		public static final int LinkedSlide10Atom = 12007;
		public static final int SlideFlags10Atom = 12010;
		public static final int SlideTime10Atom = 12011;
		public static final int DiffTree10 = 12012;
		public static final int Diff10 = 12013;
		public static final int Diff10Atom = 12014;
		public static final int SlideListTableSize10Atom = 12015;
		public static final int SlideListEntry10Atom = 12016;
		public static final int SlideListTable10  = 12017;
		public static final int CryptSession10Container = 12052;
	//13000, Atom 
		public static final int FontEmbedFlags10Atom = 13000;
	//14000
		public static final int FilterPrivacyFlags10Atom = 14000;
		public static final int DocToolbarStates10Atom = 14001;
		public static final int PhotoAlbumInfo10Atom = 14002;
		public static final int SmartTagStore11Container = 14003;
		public static final int RoundTripSlideSyncInfo12 = 14100;
		public static final int RoundTripSlideSyncInfoAtom12 = 14101;
	
		
	/**
	 * These animation codes, 61733 to 61765, are 0xf125 to 0xf145. They sit in the same 0xf000
	 * block as the OfficeArt constants below, whose highest value is 0xf122 (61730). A new
	 * OfficeArt constant between 0xf123 and 0xf145 would take the same number as one of these. Two
	 * equal names cannot be told apart when matched against a record header.
	 */
	public static final int TimeConditionContainer    =61733;    //Animation: Event trigger container
	public static final int TimeNode    =61735;    //Animation: Time node
	public static final int TimeCondition    =61736;    //Animation: Event condition
	public static final int TimeModifier    =61737;    //Animation: Time modifier
	public static final int TimeBehaviorContainer    =61738;    //Animation: Behavior container     
	public static final int TimeAnimateBehaviorContainer    =61739;    //Animation: Animate behaviour container
	public static final int TimeColorBehaviorContainer    =61740;    //Animation: Color behaviour container
	public static final int TimeEffectBehaviorContainer    =61741;    //Animation: Effect behaviour container
	public static final int TimeMotionBehaviorContainer    =61742;    //Animation: Motion behaviour container
	public static final int TimeRotationBehaviorContainer    =61743;    //Animation: Rotation behaviour container
	public static final int TimeScaleBehaviorContainer    =61744;    //Animation: Scale behaviour container
	public static final int TimeSetBehaviorContainer    =61745;    //Animation: Set behaviour container
	public static final int TimeCommandBehaviorContainer    =61746;    //Animation: Command behaviour container
	public static final int TimeBehavior    =61747;    //Animation: Generic behaviour info
	public static final int TimeAnimateBehavior    =61748;    //Animation: Type-specific behaviour info
	public static final int TimeColorBehavior    =61749;    //Animation: Type-specific behaviour info
	public static final int TimeEffectBehavior    =61750;    //Animation: Type-specific behaviour info
	public static final int TimeMotionBehavior    =61751;    //Animation: Type-specific behaviour info
	public static final int TimeRotationBehavior    =61752;    //Animation: Type-specific behaviour info
	public static final int TimeScaleBehavior    =61753;    //Animation: Type-specific behaviour info
	public static final int TimeSetBehavior    =61754;    //Animation: Type-specific behaviour info
	public static final int TimeCommandBehavior    =61755;    //Animation: Type-specific behaviour info
	public static final int TimeClientVisualElement    =61756;    //Animation: Client visual element
	public static final int TimePropertyList    =61757;    //Animation: Property list
	/**
	 * TimeVariantList and TimeAnimationValueList carry the same description but differ by one,
	 * 61758 against 61759. Use the name, not the comment, to pick the right one.
	 */
	public static final int TimeVariantList   =61758;    //Animation: Value list container
	public static final int TimeAnimationValueList    =61759;    //Animation: Value list container
	public static final int TimeIterateData    =61760;    //Animation: Iterate info
	public static final int TimeSequenceData    =61761;    //Animation: Sequence info
	public static final int TimeVariant    =61762;    //Animation: Generic value info
	public static final int TimeAnimationValue    =61763;    //Animation: Type-specific value info
	public static final int TimeExtTimeNodeContainer    =61764;    //Animation: Extended timing parameters 
	public static final int TimeSlaveContainer    =61765;    //Animation: Container for sub-slide sync data

		
		/**
		 * OfficeArt codes are written as 0xf000 plus an offset so the offset stays readable. The
		 * sum is still a compile-time constant; for example, 0xf000 + 0x010 = 0xf010 = 61456.
		 */
		public static final int OfficeArtClientAnchor    =0xf000 + 0x010;// RT_ClientAnchor
		public static final int OfficeArtClientData    =0xf000 + 0x011;// RT_ClientData
		/**
		 * 0xf000 + 0x00b = 0xf00b = 61451.
		 */
		public static final int OfficeArtFOPT = 0xf000  + 0x00b; //fixed property table	
		
		
		/**
		 * 0xf121 = 61729 and 0xf122 = 61730. Together with OfficeArtFOPT at 0xf00b, these are
		 * three separate property table types, so a test for one never matches the other two.
		 */
		public static final int OfficeArtSecondaryFOPT = 0xf000  + 0x121;//    Secondary Fixed Length Property Table
		public static final int OfficeArtTertiaryFOPT = 0xf000  + 0x122;//    Tertiary Fixed Length Property Table;
		
		/**
		 * The six container and store codes below use offsets 0x000 to 0x005 (61440 to 61445),
		 * listed out of numeric order. OfficeArtDggContainer at 0xf000 = 61440 is the lowest code
		 * in the OfficeArt block.
		 */
		public static final int OfficeArtDggContainer    =0xf000 + 0x000;// RT_DggContainer
		public static final int OfficeArtDgContainer    =0xf000 + 0x002;// RT_DgContainer
		public static final int OfficeArtSpContainer    =0xf000 + 0x004;// RT_SpContainer
		public static final int OfficeArtSpgrContainer    =0xf000 + 0x003;// RT_SpgrContainer
		public static final int OfficeArtSolverContainer    =0xf000 + 0x005;// RT_SolverContainer
		public static final int OfficeArtBStoreContainer    =0xf000 + 0x001;// RT_BStoreContainer
		/**
		 * The first six blip codes are consecutive, 0xf01a to 0xf01f (61466 to 61471); TIFF is
		 * 0xf029 (61481). A range test from OfficeArtBlipEMF to OfficeArtBlipTIFF also matches
		 * the unnamed codes 0xf020 to 0xf028, so test each blip code by name.
		 */
		public static final int OfficeArtBlipEMF    =0xf000 + 0x01a;// RT_Blip
		public static final int OfficeArtBlipWMF    =0xf000 + 0x01b;// RT_Blip
		public static final int OfficeArtBlipPICT    =0xf000 + 0x01c;// RT_Blip
		public static final int OfficeArtBlipJPEG    =0xf000 + 0x01d;// RT_Blip
		public static final int OfficeArtBlipPNG    =0xf000 + 0x01e;// RT_Blip
		public static final int OfficeArtBlipDIB    =0xf000 + 0x01f;// RT_Blip
		public static final int OfficeArtBlipTIFF    =0xf000 + 0x029;// RT_Blip
		
		/**
		 * 0xf007 = 61447, just below OfficeArtFDG at 0xf008.
		 */
		public static final int OfficeArtFBSE    =0xf000 + 0x007;// RT_BSE  

		/**
		 * The codes with offsets above 0x100 are 0xf118 FRITContainer, 0xf119 FDGSL, 0xf11a
		 * ColorMRUContainer, 0xf11d FPSPL and 0xf11e SplitMenuColorContainer, that is 61720 to
		 * 61726.
		 */
		public static final int OfficeArtFDGSL    =0xf000 + 0x119;// RT_FDGSL
		public static final int OfficeArtFCalloutRule    =0xf000 + 0x017;// RT_FCalloutRule
		public static final int OfficeArtFArcRule    =0xf000 + 0x014;// RT_FArcRule
		public static final int OfficeArtFConnectorRule    =0xf000 + 0x012;// RT_FConnectorRule
		public static final int OfficeArtFPSPL    =0xf000 + 0x11d;// RT_FPSPL
		public static final int OfficeArtFSPGR    =0xf000 + 0x009;// RT_FSPGR

		public static final int OfficeArtChildAnchor    =0xf000 + 0x00f;// RT_ChildAnchor
		public static final int OfficeArtFSP    =0xf000 + 0x00a;// RT_SP

		
		public static final int OfficeArtFRITContainer    =0xf000 + 0x118;// RT_FRITContainer
		public static final int OfficeArtColorMRUContainer    =0xf000 + 0x11a;// RT_ColorMRUContainer
		public static final int OfficeArtSplitMenuColorContainer    =0xf000 + 0x11e;// RT_SplitMenuColorContainer
		public static final int OfficeArtFDGGBlock    =0xf000 + 0x006;// RT_DggBlock
		public static final int OfficeArtFDG    =0xf000 + 0x008;// RT_Dg
		public static final int OfficeArtClientTextbox    =0xf000 + 0x00d;// RT_ClientTextbox

}
