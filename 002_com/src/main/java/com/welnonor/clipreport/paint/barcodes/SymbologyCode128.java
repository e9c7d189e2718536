package com.welnonor.clipreport.paint.barcodes;

import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class SymbologyCode128 extends Symbology{
	
	protected int codeset=0;
	protected static final int CODESET_A =0;
	protected static final int CODESET_B =1;
	protected static final int CODESET_C =2;
	
	protected static final int SHIFT =98;
	protected static final int CODE_C =99;
	protected static final int CODE_B =100;
	protected static final int CODE_A =101;
	protected static final int START_A =103;
	protected static final int START_B =104;
	protected static final int START_C =105;
	protected static final int STOP =106;
	
	public SymbologyCode128(Graphics g) {
		
		this.g = g;
	
	}
	
	public void drawBarcode(String value,Rectangle rect) {
		errorCode = 0;
		errorMsg = "";
		this.rect = rect;
		String pattern = createPattern(value);
			
		if(errorCode ==0 ){
			drawPattern(pattern);
		}else{
			drawErrorMsg();
		}
			
	}
	

	protected String createPattern(String value){
		String pattern = "";
		if(value.length() ==0 ){
			errorCode = 1;
			errorMsg = "value size error";
			return pattern;
		}
		//initialize start symbol
		intiCodeset(value);
		
		int checkSum = 0;
		int checkPosition = 1;
		
		pattern+= getStartPattern();
		checkSum += getStartCode();
		
		for (int i =0; i < value.length(); i++) {
			
			if(codeset ==  CODESET_C ){
				
				if(i < value.length()-1 ){
					char ch1 = value.charAt(i);
					char ch2 = value.charAt(i+1);
					
					if(isNum(ch1) && isNum(ch2)){
						
						int c1 = (ch1 -'0');
						int c2 = ch2 -'0';
						int chCode =  c1*10+c2;
						
						i++;
						pattern+= retrievePattern(chCode);
						
						checkSum +=(chCode*checkPosition);
						checkPosition++;
						
					}else{
						int chCode = getCharacterCodeB(ch1) ;
						
						if(chCode != -1 ){
							codeset = CODESET_B;
							pattern+= retrievePattern(CODE_B);
							checkSum +=(CODE_B*checkPosition);
							checkPosition++;
							
							pattern+= retrievePattern(chCode);
							checkSum +=(chCode*checkPosition);
							checkPosition++;
							
						}else{
							chCode = getCharacterCodeA(ch1) ;
							if(chCode != -1 ){
								codeset = CODESET_A;
								pattern+= retrievePattern(CODE_A);
								checkSum +=(CODE_A*checkPosition);
								checkPosition++;
								
								pattern+= retrievePattern(chCode);
								checkSum +=(chCode*checkPosition);
								checkPosition++;
							}else{
								errorCode = 2;
								errorMsg = "Unvalid data";
								continue;
							}
						}
						
						
					}
					
				}else{
					char ch1 = value.charAt(i);
					
					int chCode = getCharacterCodeB(ch1) ;
					int codeSwitch = CODE_B;
					codeset = CODESET_B;
					if(chCode == -1){
						chCode = getCharacterCodeA(ch1) ;
						codeSwitch = CODE_A;
						codeset = CODESET_A;
					}
					if(chCode == -1){
						errorCode = 2;
						errorMsg = "Unvalid data";
						continue;
					}
					pattern+= retrievePattern(codeSwitch);
					checkSum +=(codeSwitch*checkPosition);
					checkPosition++;
					
					pattern+= retrievePattern(chCode);
					checkSum +=(chCode*checkPosition);
					checkPosition++;
					
				}
			}else if( codeset ==  CODESET_A ){
				
				int checkNo = 0;
				for (int j = i; j < value.length() ; j++) {
					char ch1 = value.charAt(j);
					if(isNum(ch1) )
						checkNo++;
					else
						break;
				}
				
				if(checkNo > 5 && checkNo %2 == 0){
					codeset = CODESET_C;
					pattern+= retrievePattern(CODE_C);
					checkSum +=(CODE_C*checkPosition);
					checkPosition++;
					
					char ch1 = value.charAt(i);
					char ch2 = value.charAt(i+1);
					
					int c1 = (ch1 -'0');
					int c2 = ch2 -'0';
					int chCode =  c1*10+c2;
					
					i++;
					pattern+= retrievePattern(chCode);
					checkSum +=(chCode*checkPosition);
					checkPosition++;
					
				}else{
					char ch1 = value.charAt(i);
					int chCode = getCharacterCodeA(ch1) ;
					
					if(chCode != -1 ){
						pattern+= retrievePattern(chCode);
						checkSum +=(chCode*checkPosition);
						checkPosition++;
						
					}else{
						chCode = getCharacterCodeB(ch1) ;
						if(chCode != -1 ){
							
							codeset = CODESET_B;
							pattern+= retrievePattern(CODE_B);
							checkSum +=(CODE_B*checkPosition);
							checkPosition++;
							
							pattern+= retrievePattern(chCode);
							checkSum +=(chCode*checkPosition);
							checkPosition++;
						}else{
							errorCode = 2;
							errorMsg = "Unvalid data";
							
						}
					}
				}
				
				
			}else if( codeset ==  CODESET_B  ){
				
				int checkNo = 0;
				for (int j = i; j < value.length() ; j++) {
					char ch1 = value.charAt(j);
					if(isNum(ch1) )
						checkNo++;
					else
						break;
				}
				
				if(checkNo > 5 && checkNo %2 == 0){
					codeset = CODESET_C;
					pattern+= retrievePattern(CODE_C);
					checkSum +=(CODE_C*checkPosition);
					checkPosition++;
					
					char ch1 = value.charAt(i);
					char ch2 = value.charAt(i+1);
					
					int c1 = (ch1 -'0');
					int c2 = ch2 -'0';
					int chCode =  c1*10+c2;
					
					i++;
					pattern+= retrievePattern(chCode);
					checkSum +=(chCode*checkPosition);
					checkPosition++;
					
				}else{
					char ch1 = value.charAt(i);
					int chCode = getCharacterCodeB(ch1) ;
					
					if(chCode != -1 ){
						pattern+= retrievePattern(chCode);
						checkSum +=(chCode*checkPosition);
						checkPosition++;
						
					}else{
						chCode = getCharacterCodeA(ch1) ;
						if(chCode != -1 ){
							
							codeset = CODESET_A;
							pattern+= retrievePattern(CODE_A);
							checkSum +=(CODE_A*checkPosition);
							checkPosition++;
							
							pattern+= retrievePattern(chCode);
							checkSum +=(chCode*checkPosition);
							checkPosition++;
						}else{
							errorCode = 2;
							errorMsg = "Unvalid data";
							
						}
					}
				}
				
				
			}
			
		}
		
		int checkDigit = checkSum % 103;
		pattern += retrievePattern(checkDigit);
		pattern += getStopPattern();
		
		return pattern;
	}
	

	protected int getStartCode(){
		int startCode  = START_B;
		
		switch (codeset) {
		case CODESET_A:
			startCode = START_A;
			break;
		case CODESET_B:
			startCode = START_B;
			break;
		case CODESET_C:
			startCode = START_C;
			break;
		}
		return startCode;
	}
	
	protected String getStartPattern(){
		return retrievePattern(getStartCode()) ;
	}
	/** The FNC1 symbol (value 102), which GS1-128 writes before an application identifier. */
	protected String getFNCPattern(){
		return retrievePattern(102);
	}
	protected String getStopPattern(){
		return retrievePattern(STOP) ;
	}
	
	protected void intiCodeset(String value){
		codeset =  CODESET_B;
		
		int count = value.length();
		if(count == 2){
			char ch1 = value.charAt(0);
			char ch2 = value.charAt(1);
			if(isNum(ch1) && isNum(ch2) ){
				codeset= CODESET_C;
			}
				
		}else if( count >= 4){
			
			char ch1 = value.charAt(0);
			char ch2 = value.charAt(1);
			char ch3 = value.charAt(2);
			char ch4 = value.charAt(3);
			
			if(isNum(ch1) && isNum(ch2) && isNum(ch3) && isNum(ch4) ){
				codeset= CODESET_C;
			}
		}
		
		if(codeset ==  CODESET_B && getCharacterCodeB(value.charAt(0)) == -1){  
			codeset =  CODESET_A;
		}
		
	}
	
	protected boolean isNum(char ch){
		if((ch >= '0' && ch <= '9'))
			return true;
		else
			return false;
		
	}
	
	protected void drawPattern(String pattern){

		
		rect.x = fx(rect.x);
		rect.y = fx(rect.y);
		rect.width =  fx(rect.width);
		rect.height =  fx(rect.height);
		
		Graphics2D g2 = (Graphics2D)g;
		g2.scale(1.0/scaleRate, 1.0/scaleRate);
		
		g2.setColor(ColorCreater.toRGB(getOption().getColor()));

		//기본 Narrow 값
		double xDimension = getDimension(pattern);
		
		drawBSPattern(pattern,xDimension);
		
		g2.scale(scaleRate,scaleRate);
	}

	protected double getDimension(String pattern){

		double moduleSize = pattern.length();
		double width = getBarcodeWidth();

		double xDimension = 0;

		if(!getOption().getOptimizeResolution()){
			xDimension = width /moduleSize;
		}else{//해상도를 최적화하는 모드
			//크기에 유연하게 대응하지 않음
			xDimension = Math.floor(width /moduleSize);
			if(xDimension<1){//0일 경우
				xDimension =1;
			}
		}
		return xDimension;
	}
	protected void drawBSPattern(String pattern,double xDimension) {
		switch (getOption().getAngle()) {
		case Angle0:
			drawBSPatternAngle0(pattern,xDimension);
			break;
		case Angle90:
			drawBSPatternAngle90(pattern,xDimension);
			break;
		case Angle180:
			drawBSPatternAngle180(pattern,xDimension);
			break;
		case Angle270:
			drawBSPatternAngle270(pattern,xDimension);
			break;
		}
	}
	
	protected void drawBSPatternAngle0(String pattern,double xDimension){
		double x = rect.x;
		double width =0;
		
		for (int i = 0; i < pattern.length(); i++) {
			
			if(pattern.charAt(i) == 'b'){
				width+=xDimension;
			}else{
				if(width !=0){
					drawBarAngle0(x, width);
					x += width;
				}
				width =0;
				x+=xDimension;
			}
		}
	
		if(width !=0){
			drawBarAngle0(x, width);
		}
	}
	
	protected void drawBSPatternAngle90(String pattern,double xDimension){
		double x = rect.y + rect.height;
		double width =0;
		
		for (int i = 0; i < pattern.length(); i++) {
			
			if(pattern.charAt(i) == 'b'){
				width+=xDimension;
			}else{
				if(width !=0){
					drawBarAngle90(x, width);
					x -= width;
				}
				width =0;
				x-=xDimension;
			}
		}
	
		if(width !=0){
			drawBarAngle90(x, width);
		}
	}
	
	protected void drawBSPatternAngle180(String pattern,double xDimension){
		double x = rect.x + rect.width;
		double width =0;
		
		for (int i = 0; i < pattern.length(); i++) {
			
			if(pattern.charAt(i) == 'b'){
				width+=xDimension;
			}else{
				if(width !=0){
					drawBarAngle180(x, width);
					x -= width;
				}
				width =0;
				x-=xDimension;
			}
		}
	
		if(width !=0){
			drawBarAngle180(x, width);
		}
	}
	
	protected void drawBSPatternAngle270(String pattern,double xDimension){
		double x = rect.y;
		double width =0;
		
		for (int i = 0; i < pattern.length(); i++) {
			
			if(pattern.charAt(i) == 'b'){
				width+=xDimension;
			}else{
				if(width !=0){
					drawBarAngle270(x, width);
					x += width;
				}
				width =0;
				x+=xDimension;
			}
		}
	
		if(width !=0){
			drawBarAngle270(x, width);
		}
	}
	
	
	
	protected int getCharacterCodeA(char ch){
		int code = -1;
		switch (ch) {
		case ' ' :
				code = 0;
				break;
		case '!':
				code = 1;
				break;
		case '\"':
				code = 2;
				break;
		case '#':
				code = 3;
				break;
		case '$':
				code = 4;
				break;
		case '%':
				code = 5;
				break;
		case '&':
				code = 6;
				break;
		case '\'':
				code = 7;
				break;
		case '(':
				code = 8;
				break;
		case ')':
				code = 9;
				break;
		case '*':
				code = 10;
				break;
		case '+':
				code = 11;
				break;
		case ',':
				code = 12;
				break;
		case '-':
				code = 13;
				break;
		case '.':
				code = 14;
				break;
		case '/':
				code = 15;
				break;
		case '0':
				code = 16;
				break;
		case '1':
				code = 17;
				break;
		case '2':
				code = 18;
				break;
		case '3':
				code = 19;
				break;
		case '4':
				code = 20;
				break;
		case '5':
				code = 21;
				break;
		case '6' :
				code = 22;
				break;
		case '7' :
				code = 23;
				break;
		case '8' :
				code = 24;
				break;
		case '9' :
				code = 25;
				break;
		case ':' :
				code = 26;
				break;
		case ';' :
				code = 27;
				break;
		case '<' :
				code = 28;
				break;
		case '=':
				code = 29;
				break;
		case '>':
				code = 30;
				break;
		case '?':
				code = 31;
				break;
		case '@':
				code = 32;
				break;
		case 'A':
				code = 33;
				break;
		case 'B':
				code = 34;
				break;
		case 'C':
				code = 35;
				break;
		case 'D':
				code = 36;
				break;
		case 'E':
				code = 37;
				break;
		case 'F':
				code = 38;
				break;
		case 'G':
				code = 39;
				break;
		case 'H':
				code = 40;
				break;
		case 'I':
				code = 41;
				break;
		case 'J':
				code = 42;
				break;
		case 'K':
				code = 43;
				break;
		case 'L':
				code = 44;
				break;
		case 'M':
				code = 45;
				break;
		case 'N':
				code = 46;
				break;
		case 'O':
				code = 47;
				break;
		case 'P':
				code = 48;
				break;
		case 'Q':
				code = 49;
				break;
		case 'R':
				code = 50;
				break;
		case 'S':
				code = 51;
				break;
		case 'T':
				code = 52;
				break;
		case 'U':
				code = 53;
				break;
		case 'V':
				code = 54;
				break;
		case 'W':
				code = 55;
				break;
		case 'X':
				code = 56;
				break;
		case 'Y':
				code = 57;
				break;
		case 'Z':
				code = 58;
				break;
		case '[':
				code = 59;
				break;
		case '\\':
				code = 60;
				break;
		case ']':
				code = 61;
				break;
		case '^':
				code = 62;
				break;
		case '_':
				code = 63;
				break;
		case '\u0000':
				code = 64;
				break;
		case '\u0001':
				code = 65;
				break;
		case '\u0002':
				code = 66;
				break;
		case '\u0003':
				code = 67;
				break;
		case '\u0004':
				code = 68;
				break;
		case '\u0005':
				code = 69;
				break;
		case '\u0006':
				code = 70;
				break;
		case '\u0007':
				code = 71;
				break;
		case '\b':
				code = 72;
				break;
		case '\t':
				code = 73;
				break;
		case '\n':
				code = 74;
				break;
		case '\u000B':
				code = 75;
				break;
		case '\f':
				code = 76;
				break;
		case '\r':
				code = 77;
				break;
		case '\u000E':
				code = 78;
				break;
		case '\u000F':
				code = 79;
				break;
		case '\u0010':
				code = 80;
				break;
		case '\u0011':
				code = 81;
				break;
		case '\u0012':
				code = 82;
				break;
		case '\u0013':
				code = 83;
				break;
		case '\u0014':
				code = 84;
				break;
		case '\u0015':
				code = 85;
				break;
		case '\u0016':
				code = 86;
				break;
		case '\u0017':
				code = 87;
				break;
		case '\u0018':
				code = 88;
				break;
		case '\u0019':
				code = 89;
				break;
		case '\u001A':
				code = 90;
				break;
		case '\u001B':
				code = 91;
				break;
		case '\u001C':
				code = 92;
				break;
		case '\u001D':
				code = 93;
				break;
		case '\u001E':
				code = 94;
				break;
		case '\u001F':
				code = 95;
				break;
		default:
			break;
		}
		
		return code;
	}
	
	protected int getCharacterCodeB(char ch){
		int code = -1;
		switch (ch) {
		case ' ' :
				code = 0;
				break;
		case '!':
				code = 1;
				break;
		case '\"':
				code = 2;
				break;
		case '#':
				code = 3;
				break;
		case '$':
				code = 4;
				break;
		case '%':
				code = 5;
				break;
		case '&':
				code = 6;
				break;
		case '\'':
				code = 7;
				break;
		case '(':
				code = 8;
				break;
		case ')':
				code = 9;
				break;
		case '*':
				code = 10;
				break;
		case '+':
				code = 11;
				break;
		case ',':
				code = 12;
				break;
		case '-':
				code = 13;
				break;
		case '.':
				code = 14;
				break;
		case '/':
				code = 15;
				break;
		case '0':
				code = 16;
				break;
		case '1':
				code = 17;
				break;
		case '2':
				code = 18;
				break;
		case '3':
				code = 19;
				break;
		case '4':
				code = 20;
				break;
		case '5':
				code = 21;
				break;
		case '6' :
				code = 22;
				break;
		case '7' :
				code = 23;
				break;
		case '8' :
				code = 24;
				break;
		case '9' :
				code = 25;
				break;
		case ':' :
				code = 26;
				break;
		case ';' :
				code = 27;
				break;
		case '<' :
				code = 28;
				break;
		case '=':
				code = 29;
				break;
		case '>':
				code = 30;
				break;
		case '?':
				code = 31;
				break;
		case '@':
				code = 32;
				break;
		case 'A':
				code = 33;
				break;
		case 'B':
				code = 34;
				break;
		case 'C':
				code = 35;
				break;
		case 'D':
				code = 36;
				break;
		case 'E':
				code = 37;
				break;
		case 'F':
				code = 38;
				break;
		case 'G':
				code = 39;
				break;
		case 'H':
				code = 40;
				break;
		case 'I':
				code = 41;
				break;
		case 'J':
				code = 42;
				break;
		case 'K':
				code = 43;
				break;
		case 'L':
				code = 44;
				break;
		case 'M':
				code = 45;
				break;
		case 'N':
				code = 46;
				break;
		case 'O':
				code = 47;
				break;
		case 'P':
				code = 48;
				break;
		case 'Q':
				code = 49;
				break;
		case 'R':
				code = 50;
				break;
		case 'S':
				code = 51;
				break;
		case 'T':
				code = 52;
				break;
		case 'U':
				code = 53;
				break;
		case 'V':
				code = 54;
				break;
		case 'W':
				code = 55;
				break;
		case 'X':
				code = 56;
				break;
		case 'Y':
				code = 57;
				break;
		case 'Z':
				code = 58;
				break;
		case '[':
				code = 59;
				break;
		case '\\':
				code = 60;
				break;
		case ']':
				code = 61;
				break;
		case '^':
				code = 62;
				break;
		case '_':
				code = 63;
				break;
		case '`':
				code = 64;
				break;
		case 'a':
				code = 65;
				break;
		case 'b':
				code = 66;
				break;
		case 'c':
				code = 67;
				break;
		case 'd':
				code = 68;
				break;
		case 'e':
				code = 69;
				break;
		case 'f':
				code = 70;
				break;
		case 'g':
				code = 71;
				break;
		case 'h':
				code = 72;
				break;
		case 'i':
				code = 73;
				break;
		case 'j':
				code = 74;
				break;
		case 'k':
				code = 75;
				break;
		case 'l':
				code = 76;
				break;
		case 'm':
				code = 77;
				break;
		case 'n':
				code = 78;
				break;
		case 'o':
				code = 79;
				break;
		case 'p':
				code = 80;
				break;
		case 'q':
				code = 81;
				break;
		case 'r':
				code = 82;
				break;
		case 's':
				code = 83;
				break;
		case 't':
				code = 84;
				break;
		case 'u':
				code = 85;
				break;
		case 'v':
				code = 86;
				break;
		case 'w':
				code = 87;
				break;
		case 'x':
				code = 88;
				break;
		case 'y':
				code = 89;
				break;
		case 'z':
				code = 90;
				break;
		case '{':
				code = 91;
				break;
		case '|':
				code = 92;
				break;
		case '}':
				code = 93;
				break;
		case '~':
				code = 94;
				break;
		case '\177':
				code = 95;
				break;
		default:
			break;
		}
		
		return code;
	}
	
	protected String retrievePattern(int value){
		String pattern ="";
		
		switch (value) {
		case 0 : 
			 pattern = "bbsbbssbbss";
		break;
		case 1 : 
			 pattern = "bbssbbsbbss";
		break;
		case 2 : 
			 pattern = "bbssbbssbbs";
		break;
		case 3 : 
			 pattern = "bssbssbbsss";
		break;
		case 4 : 
			 pattern = "bssbsssbbss";
		break;
		case 5 : 
			 pattern = "bsssbssbbss";
		break;
		case 6 : 
			 pattern = "bssbbssbsss";
		break;
		case 7 : 
			 pattern = "bssbbsssbss";
		break;
		case 8 : 
			 pattern = "bsssbbssbss";
		break;
		case 9 : 
			 pattern = "bbssbssbsss";
		break;
		case 10: 
			 pattern = "bbssbsssbss";
		break;
		case 11: 
			 pattern = "bbsssbssbss";
		break;
		case 12: 
			 pattern = "bsbbssbbbss";
		break;
		case 13: 
			 pattern = "bssbbsbbbss";
		break;
		case 14: 
			 pattern = "bssbbssbbbs";
		break;
		case 15: 
			 pattern = "bsbbbssbbss";
		break;
		case 16: 
			 pattern = "bssbbbsbbss";
		break;
		case 17: 
			 pattern = "bssbbbssbbs";
		break;
		case 18: 
			 pattern = "bbssbbbssbs";
		break;
		case 19: 
			 pattern = "bbssbsbbbss";
		break;
		case 20: 
			 pattern = "bbssbssbbbs";
		break;
		case 21: 
			 pattern = "bbsbbbssbss";
		break;
		case 22: 
			 pattern = "bbssbbbsbss";
		break;
		case 23: 
			 pattern = "bbbsbbsbbbs";
		break;
		case 24: 
			 pattern = "bbbsbssbbss";
		break;
		case 25: 
			 pattern = "bbbssbsbbss";
		break;
		case 26: 
			 pattern = "bbbssbssbbs";
		break;
		case 27: 
			 pattern = "bbbsbbssbss";
		break;
		case 28: 
			 pattern = "bbbssbbsbss";
		break;
		case 29: 
			 pattern = "bbbssbbssbs";
		break;
		case 30: 
			 pattern = "bbsbbsbbsss";
		break;
		case 31: 
			 pattern = "bbsbbsssbbs";
		break;
		case 32: 
			 pattern = "bbsssbbsbbs";
		break;
		case 33: 
			 pattern = "bsbsssbbsss";
		break;
		case 34: 
			 pattern = "bsssbsbbsss";
		break;
		case 35: 
			 pattern = "bsssbsssbbs";
		break;
		case 36: 
			 pattern = "bsbbsssbsss";
		break;
		case 37: 
			 pattern = "bsssbbsbsss";
		break;
		case 38: 
			 pattern = "bsssbbsssbs";
		break;
		case 39: 
			 pattern = "bbsbsssbsss";
		break;
		case 40: 
			 pattern = "bbsssbsbsss";
		break;
		case 41: 
			 pattern = "bbsssbsssbs";
		break;
		case 42: 
			 pattern = "bsbbsbbbsss";
		break;
		case 43: 
			 pattern = "bsbbsssbbbs";
		break;
		case 44: 
			 pattern = "bsssbbsbbbs";
		break;
		case 45: 
			 pattern = "bsbbbsbbsss";
		break;
		case 46: 
			 pattern = "bsbbbsssbbs";
		break;
		case 47: 
			 pattern = "bsssbbbsbbs";
		break;
		case 48: 
			 pattern = "bbbsbbbsbbs";
		break;
		case 49: 
			 pattern = "bbsbsssbbbs";
		break;
		case 50: 
			 pattern = "bbsssbsbbbs";
		break;
		case 51: 
			 pattern = "bbsbbbsbsss";
		break;
		case 52: 
			 pattern = "bbsbbbsssbs";
		break;
		case 53: 
			 pattern = "bbsbbbsbbbs";
		break;
		case 54: 
			 pattern = "bbbsbsbbsss";
		break;
		case 55: 
			 pattern = "bbbsbsssbbs";
		break;
		case 56: 
			 pattern = "bbbsssbsbbs";
		break;
		case 57: 
			 pattern = "bbbsbbsbsss";
		break;
		case 58: 
			 pattern = "bbbsbbsssbs";
		break;
		case 59: 
			 pattern = "bbbsssbbsbs";
		break;
		case 60: 
			 pattern = "bbbsbbbbsbs";
		break;
		case 61: 
			 pattern = "bbssbssssbs";
		break;
		case 62: 
			 pattern = "bbbbsssbsbs";
		break;
		case 63: 
			 pattern = "bsbssbbssss";
		break;
		case 64: 
			 pattern = "bsbssssbbss";
		break;
		case 65: 
			 pattern = "bssbsbbssss";
		break;
		case 66: 
			 pattern = "bssbssssbbs";
		break;
		case 67: 
			 pattern = "bssssbsbbss";
		break;
		case 68: 
			 pattern = "bssssbssbbs";
		break;
		case 69: 
			 pattern = "bsbbssbssss";
		break;
		case 70: 
			 pattern = "bsbbssssbss";
		break;
		case 71: 
			 pattern = "bssbbsbssss";
		break;
		case 72: 
			 pattern = "bssbbssssbs";
		break;
		case 73: 
			 pattern = "bssssbbsbss";
		break;
		case 74: 
			 pattern = "bssssbbssbs";
		break;
		case 75: 
			 pattern = "bbssssbssbs";
		break;
		case 76: 
			 pattern = "bbssbsbssss";
		break;
		case 77: 
			 pattern = "bbbbsbbbsbs";
		break;
		case 78: 
			 pattern = "bbssssbsbss";
		break;
		case 79: 
			 pattern = "bsssbbbbsbs";
		break;
		case 80: 
			 pattern = "bsbssbbbbss";
		break;
		case 81: 
			 pattern = "bssbsbbbbss";
		break;
		case 82: 
			 pattern = "bssbssbbbbs";
		break;
		case 83: 
			 pattern = "bsbbbbssbss";
		break;
		case 84: 
			 pattern = "bssbbbbsbss";
		break;
		case 85: 
			 pattern = "bssbbbbssbs";
		break;
		case 86: 
			 pattern = "bbbbsbssbss";
		break;
		case 87: 
			 pattern = "bbbbssbsbss";
		break;
		case 88: 
			 pattern = "bbbbssbssbs";
		break;
		case 89: 
			 pattern = "bbsbbsbbbbs";
		break;
		case 90: 
			 pattern = "bbsbbbbsbbs";
		break;
		case 91: 
			 pattern = "bbbbsbbsbbs";
		break;
		case 92: 
			 pattern = "bsbsbbbbsss";
		break;
		case 93: 
			 pattern = "bsbsssbbbbs";
		break;
		case 94: 
			 pattern = "bsssbsbbbbs";
		break;
		case 95: 
			 pattern = "bsbbbbsbsss";
		break;
		case 96: 
			 pattern = "bsbbbbsssbs";
		break;
		case 97: 
			 pattern = "bbbbsbsbsss";
		break;
		case 98: 
			 pattern = "bbbbsbsssbs";
		break;
		case 99: 
			 pattern = "bsbbbsbbbbs";
		break;
		case 100: 
			 pattern = "bsbbbbsbbbs";
		break;
		case 101: 
			 pattern = "bbbsbsbbbbs";
		break;
		case 102: 
			 pattern = "bbbbsbsbbbs";
		break;
		case 103: 
			 pattern = "bbsbssssbss";
		break;
		case 104: 
			 pattern = "bbsbssbssss";
		break;
		case 105: 
			 pattern = "bbsbssbbbss";
		break;
		case 106: 
			 pattern = "bbsssbbbsbsbb";  //stop code
			break;
		default:
			break;
		}
		
		return pattern;
	}
	
	

}
