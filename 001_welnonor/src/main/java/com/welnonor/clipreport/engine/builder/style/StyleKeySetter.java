/*
 * Rebuilds style keys for a report item from conditional style rules. Each setter reads the stored
 * style for the given key from the StyleManager, runs the conditional entries under fixed ids
 * through ConditionStyleRun.run against the check data, lays every non-null result over the stored
 * values, and asks the manager for the key matching the combined values. When a result is null, or
 * it fails to parse where a try block guards it, the stored value is kept. Callers must use the
 * returned int, because the key passed in is never changed in place. The six border setters share
 * setCellLineStyleKey and differ only in their three ids.
 */
package com.welnonor.clipreport.engine.builder.style;

import com.welnonor.clipreport.common.enums.AutoFontSizeMethod;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.enums.WordBreakingType;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyleList;

/**
 * Holds only static methods and no fields, so no state is shared between calls and the setters can
 * be called in any order.
 */
public class StyleKeySetter {
    
	// Accepts "r;g;b", "0x" hex, "#" hex or a decimal value
	public static int changeStringtoColor(String aColorStr) {
		// Stays 0 if parsing throws, because the catch below only prints the stack trace. Inputs
		// such as "zz", "0X1A" with a capital X, or a null string all return 0.
		int color = 0;
		try {
			// A semicolon anywhere selects the component form. Any other form is read as hex or
			// decimal text.
			if(aColorStr.indexOf(';') != -1) {
				String[] list = aColorStr.split(";");
				// Only exactly three parts are accepted. split drops trailing empty strings, so
				// "1;2;" yields two parts and returns -1.
				if(list.length == 3) {
					// The third part goes in the high byte and the first part in the low byte. For
					// example, "255;128;0" gives 0, then 0*256+128=128, then 128*256+255=33023,
					// which is 0x0080FF.
					color = Integer.parseInt(list[2]);
					color = (color*256) + Integer.parseInt(list[1]);
					color = (color*256) + Integer.parseInt(list[0]);
				} else {
					color = -1;
				} 
			} else {
				// Strings of three or more characters may carry a case-sensitive "0x" or "#"
				// prefix and are parsed as hex. Without a prefix they are parsed as decimal. For
				// example, "0x1A" gives 26 and "#FF0000" gives 16711680. "#FFFFFFFF" exceeds the
				// int range, so parseInt throws and 0 is returned.
				if(aColorStr.length() > 2) {
					if(aColorStr.charAt(0) == '0' && aColorStr.charAt(1) == 'x') {
						color = Integer.parseInt(aColorStr.substring(2), 16);
					} else if(aColorStr.charAt(0) == '#') {
						color = Integer.parseInt(aColorStr.substring(1), 16);
					} else {
						color = Integer.parseInt(aColorStr);
					}
				} else if(aColorStr.length() > 1) {
					if(aColorStr.charAt(0) == '#') {
						aColorStr=aColorStr.substring(1);
						color = Integer.parseInt(aColorStr, 16);
					} else {
						color = Integer.parseInt(aColorStr);
					}
				} else {
					// A single character is parsed as decimal, so "7" gives 7 and "#" alone
					// throws, leaving 0.
					color = Integer.parseInt(aColorStr);
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return color;
	}
    
    /**
     * Overlays the conditional back style, back color, fill style and fill color on the stored
     * background for backStyleKey. The gradient settings are copied through unchanged.
     */
    public static int setBackStyleKey(int backStyleKey, FormConditionalStyleList conditionalStyleList, ConditionCheckData checkData, StyleManager styleManager) {
        int backStyleKeyOut = backStyleKey;
    
        // With no conditional entries the key is returned as is, without reading the style
        // manager.
        if(conditionalStyleList.getSize() > 0) {
            // The stored background supplies the starting values, so properties with no matching
            // conditional result keep their current setting.
            StyleBackground styleBackground = styleManager.forBackground().getStyle(backStyleKeyOut);
            
            BackStyleType backStyleType = styleBackground.getBackStyle();
            int backColor = styleBackground.getBackColor();
            FillStyle fillStyle = styleBackground.getFillStyle();
            int fillColor = styleBackground.getFillColor();
            
            FormConditionalStyle conditionalStyleBackStyle = conditionalStyleList.find(5000);
            FormConditionalStyle conditionalStyleBackColor = conditionalStyleList.find(5050);
            FormConditionalStyle conditionalStyleFillStyle = conditionalStyleList.find(5100);
            FormConditionalStyle conditionalStyleFillColor = conditionalStyleList.find(5150);
            
            String valueBackStyle = ConditionStyleRun.run(conditionalStyleBackStyle, checkData);
            if(valueBackStyle != null) {
                // Only the string "0" selects Normal. Any other non-null result, such as "1" or
                // "abc", selects Transparent.
                if(valueBackStyle.compareToIgnoreCase("0") == 0) {
                    backStyleType = BackStyleType.Normal;
                } else {
                    backStyleType = BackStyleType.Transparent;
                }
            }
            
            String valueBackColor = ConditionStyleRun.run(conditionalStyleBackColor, checkData);
            if(valueBackColor != null) {
                // changeStringtoColor catches its own parse errors, so this catch never sees one.
                // A bad string such as "abc" sets backColor to 0 instead of keeping the stored
                // color, and a four-part "r;g;b;a" string sets it to -1.
                try {
                    backColor = changeStringtoColor(valueBackColor);
                } catch (Exception e) {
                }
            }
            
            String valueFillStyle = ConditionStyleRun.run(conditionalStyleFillStyle, checkData);
            if(valueFillStyle != null) {
                try {
                    // The text must parse as a short before the enum lookup. For example, "2.0" or
                    // "solid" throws here and the stored fill style is kept.
                    fillStyle = FillStyle.valueOf(Short.parseShort(valueFillStyle));
                } catch (Exception e) {
                }
            }
            
            String valueFillColor = ConditionStyleRun.run(conditionalStyleFillColor, checkData);
            if(valueFillColor != null) {
                try {
                    // Fill color accepts plain decimal only, unlike back color. A value such as
                    // "#FF0000" throws, and the stored fill color is kept.
                    fillColor = Integer.parseInt(valueFillColor);
                } catch (Exception e) {
                }
            }
            // The gradient start, end and style are passed straight from the stored background,
            // since no conditional id here touches them.
            backStyleKeyOut = styleManager.forBackground().getStyleKey(
                backStyleType,
                backColor,
                fillStyle,
                fillColor,
                styleBackground.getGradientStyle(),
                styleBackground.getGradientStartColor(),
                styleBackground.getGradientEndColor()); 
            
        }
        return backStyleKeyOut;
    }
    
    /**
     * Returns the conditional rate from id 5175 when one is produced, otherwise the rate passed
     * in. No style key is involved.
     */
    public static int setTransparencyRate(int transparencyRate, FormConditionalStyleList conditionalStyleList, ConditionCheckData checkData, StyleManager styleManager) {
        int transparencyRateOut = transparencyRate;
    
        if(conditionalStyleList.getSize() > 0) {

            FormConditionalStyle conditionalStyleTransparencyRate = conditionalStyleList.find(5175);
            String valuetransparencyRate = ConditionStyleRun.run(conditionalStyleTransparencyRate, checkData);
            if(valuetransparencyRate != null) {
                try{
                // The parsed value is not clamped, so "150" is returned as 150 and "-5" as -5.
                transparencyRateOut = Integer.parseInt(valuetransparencyRate);
                
                }catch(NumberFormatException e) {
                    // A non-numeric result falls back to 100 rather than to the incoming rate. For
                    // example, "abc" gives 100 even when the caller passed 40.
                    transparencyRateOut = 100;
                }
            }
            
          
        }
        return transparencyRateOut;
    }
    
    /**
     * Overlays line style (6200), width (6250) and color (6300) on the stored line for
     * lineStyleKey. Unlike setCellLineStyleKey, a None style here leaves the width as stored.
     */
    public static int setLineStyleKey(int lineStyleKey, FormConditionalStyleList conditionalStyleList, ConditionCheckData checkData, StyleManager styleManager) {
        int lineStyleKeyOut = lineStyleKey;
    
        if(conditionalStyleList.getSize() > 0) {
            
            StyleLine styleLine = styleManager.forLine().getStyle(lineStyleKeyOut);
            
            LineStyle lineStyle = styleLine.getStyle();
            LineWidth lineWidth = styleLine.getWidth();
            int lineColor = styleLine.getColor();
            
            FormConditionalStyle fcsLineStyle = conditionalStyleList.find(6200);
            String valueLineStyle = ConditionStyleRun.run(fcsLineStyle, checkData);
            if(valueLineStyle != null) {
                try {
                    // Parse or lookup failures are swallowed, so the stored line style survives a
                    // malformed conditional value.
                    lineStyle = LineStyle.valueOf(Short.parseShort(valueLineStyle));
                } catch (Exception e) {
                }
            }

            FormConditionalStyle fcsLineWidth = conditionalStyleList.find(6250);
            String valueLineWidth = ConditionStyleRun.run(fcsLineWidth, checkData);
            if(valueLineWidth != null) {
                try {
                    lineWidth = LineWidth.valueOf(Short.parseShort(valueLineWidth));
                } catch (Exception e) {
                }
            }
            

            FormConditionalStyle fcsLineColor = conditionalStyleList.find(6300);
            String valueLineColor = ConditionStyleRun.run(fcsLineColor, checkData);
            if(valueLineColor != null) {
                try {
                    // Color is read as plain decimal here, so "#" or "0x" forms throw and keep the
                    // stored color.
                    lineColor = Integer.parseInt(valueLineColor);
                } catch (Exception e) {
                }
            }

                  
            
            // The key is rebuilt from all three values even when no conditional value applied, so
            // the returned key matches the stored style's properties.
            lineStyleKeyOut = styleManager.forLine().getStyleKey(lineStyle, lineWidth, lineColor);
        }
        return lineStyleKeyOut;
    }
    
    /**
     * Overlays name, size, bold, italic, underline, strike and color on the stored font for
     * fontStyleKey, together with the underline and strike line style and color. Line widths and
     * their auto flags always come from the stored font.
     */
    public static int setFontStyleKey(int fontStyleKey, FormConditionalStyleList conditionalStyleList, ConditionCheckData checkData, StyleManager styleManager) {
        int fontStyleKeyOut = fontStyleKey;
    
        if(conditionalStyleList.getSize() > 0) {
            
            StyleFont styleFont = styleManager.forFont().getStyle(fontStyleKeyOut);
            
            String name = styleFont.getName();
            FormConditionalStyle fcsFontName = conditionalStyleList.find(7300);
            String valueFontName = ConditionStyleRun.run(fcsFontName, checkData);
            if(valueFontName != null) {
                // Any non-null result replaces the name, including an empty string, because no
                // check is made on the text.
                name = valueFontName;
            }
            
            short size = styleFont.getSize();
            FormConditionalStyle fcsFontSize = conditionalStyleList.find(7350);
            String valueFontSize = ConditionStyleRun.run(fcsFontSize, checkData);
            if(valueFontSize != null) {
                try {
                    // The size must be a whole number within short range. For example, "10.5" or
                    // "40000" throws and keeps the stored size.
                    size = Short.parseShort(valueFontSize);
                } catch (Exception e) {
                }
            }

            boolean bold = styleFont.getBold();
            FormConditionalStyle fcsFontBold = conditionalStyleList.find(7400);
            String valueFontBold = ConditionStyleRun.run(fcsFontBold, checkData);
            if(valueFontBold != null) {
                // Only the exact string "1" turns bold on. Any other non-null result, such as
                // "true", "0" or "", turns it off, so a present condition always overrides the
                // stored flag.
                bold = valueFontBold.equals("1");
            }

            boolean italic = styleFont.getItalic();
            FormConditionalStyle fcsFontItalic = conditionalStyleList.find(7450);
            String valueFontItalic = ConditionStyleRun.run(fcsFontItalic, checkData);
            if(valueFontItalic != null) {
                // Italic uses the same rule as bold: "1" gives true and any other non-null value
                // gives false.
                italic = valueFontItalic.equals("1");
            }
            
            boolean underline = styleFont.getUnderline();
            FormConditionalStyle fcsFontUnderline = conditionalStyleList.find(7500);
            String valueFontUnderline = ConditionStyleRun.run(fcsFontUnderline, checkData);
            if(valueFontUnderline != null) {
                // Underline uses the same "1"-only rule, independent of the underline style and
                // color read below.
                underline = valueFontUnderline.equals("1");
            }
            
            boolean strike = styleFont.getStrike();
            FormConditionalStyle fcsFontStrike = conditionalStyleList.find(7550);
            String valueFontStrike = ConditionStyleRun.run(fcsFontStrike, checkData);
            if(valueFontStrike != null) {
                // Strike uses the same "1"-only rule, independent of the strike line settings read
                // below.
                strike = valueFontStrike.equals("1");
            }
            
            int color = styleFont.getColor();
            FormConditionalStyle fcsFontColor = conditionalStyleList.find(7600);
            String valueFontColor = ConditionStyleRun.run(fcsFontColor, checkData);
            if(valueFontColor != null) {
                try{
                	// Decimal only. A malformed value leaves the stored font color in place
                	// because the catch is empty.
                	color = Integer.parseInt(valueFontColor);
                } catch(NumberFormatException e) {
                }
            }

                  
            LineStyle underLineStyle = styleFont.getUnderLineStyle();
            // The underline style, underline color, strike style and strike color read ids 7770,
            // 7771, 7773 and 7774 respectively.
            FormConditionalStyle fcsFontUnderlineStyle = conditionalStyleList.find(7770);
            String valueFontUnderlineStyle = ConditionStyleRun.run(fcsFontUnderlineStyle, checkData);
            if(valueFontUnderlineStyle != null) {
            	try {
            		underLineStyle = LineStyle.valueOf(Short.parseShort(valueFontUnderlineStyle));
            	} catch (Exception e) {
            	}
            }
            
            int underLineColor = styleFont.getUnderLineColor();
            FormConditionalStyle fcsFontUnderlineColor = conditionalStyleList.find(7771);
            String valueFontUnderlineColor = ConditionStyleRun.run(fcsFontUnderlineColor, checkData);
            if(valueFontUnderlineColor != null) {
                try{
                	// A parse failure keeps the stored underline color, as with the other integer
                	// colors in this method.
                	underLineColor = Integer.parseInt(valueFontUnderlineColor);
                } catch(NumberFormatException e) {
                }
            }
            
            LineStyle strikeLineStyle = styleFont.getStrikeLineStyle();
            FormConditionalStyle fcsFontStrikelineStyle = conditionalStyleList.find(7773);
            String valueFontStrikelineStyle = ConditionStyleRun.run(fcsFontStrikelineStyle, checkData);
            if(valueFontStrikelineStyle != null) {
            	try {
            		strikeLineStyle = LineStyle.valueOf(Short.parseShort(valueFontStrikelineStyle));
            	} catch (Exception e) {
            	}
            }
            
            int strikeLineColor = styleFont.getStrikeLineColor();
            FormConditionalStyle fcsFontStrikelineColor = conditionalStyleList.find(7774);
            String valueFontStrikelineColor = ConditionStyleRun.run(fcsFontStrikelineColor, checkData);
            if(valueFontStrikelineColor != null) {
                try{
                	strikeLineColor = Integer.parseInt(valueFontStrikelineColor);
                } catch(NumberFormatException e) {
                }
            }    
            
            // These four values have no conditional id and pass through unchanged into the new
            // key.
            LineWidth underLineWidth = styleFont.getUnderLineWidth();
            boolean autoUnderLineWidth = styleFont.isAutoUnderLineWidth();
            LineWidth strikeLineWidth = styleFont.getStrikeLineWidth();
            boolean autoStrikeLineWidth = styleFont.isAutoStrikeLineWidth();
	
            
            // The manager's config is passed along with the font values. Its effect on the key is
            // decided inside getStyleKey.
            fontStyleKeyOut = styleManager.forFont().getStyleKey(
            		name, 
            		size, 
            		bold, 
            		italic, 
            		underline, 
            		strike, 
            		color, 
            		underLineStyle, 
            		underLineColor, 
        			underLineWidth, 
        			autoUnderLineWidth,
            		strikeLineStyle, 
            		strikeLineColor,           			
        			strikeLineWidth,
        			autoStrikeLineWidth,
        			styleManager.getConfig());
        }
        return fontStyleKeyOut;
    }
    
    /**
     * Overlays horizontal alignment (7050), vertical alignment (7100) and output format (8050) on
     * the stored text option. Word wrap, breaking, spacing, charset and auto font size are copied
     * as stored.
     */
    public static int setTextOptionStyleKey(int textOptionStyleKey, FormConditionalStyleList conditionalStyleList, ConditionCheckData checkData, StyleManager styleManager) {
        int textOptionStyleKeyOut = textOptionStyleKey;
    
        if(conditionalStyleList.getSize() > 0) {
            
            StyleTextOption styleTextOption = styleManager.forTextOption().getStyle(textOptionStyleKeyOut);
            
            HorizontalAlignmentMethod horizontalAlignment = styleTextOption.getHorizontalAlignment();
            FormConditionalStyle fcsHorizontalAlignment = conditionalStyleList.find(7050);
            String valueHorizontalAlignment = ConditionStyleRun.run(fcsHorizontalAlignment, checkData);
            if(valueHorizontalAlignment != null) {
                try {
                    // The value must parse as a short before the enum lookup. Failures keep the
                    // stored horizontal alignment.
                    horizontalAlignment = HorizontalAlignmentMethod.valueOf(Short.parseShort(valueHorizontalAlignment));
                } catch (Exception e) {
                }
            }
            
            VerticalAlignmentMethod verticalAlignment = styleTextOption.getVerticalAlignment();
            FormConditionalStyle fcsVerticalAlignment = conditionalStyleList.find(7100);
            String valueVerticalAlignment = ConditionStyleRun.run(fcsVerticalAlignment, checkData);
            if(valueVerticalAlignment != null) {
                try {
                    // Same parse-then-lookup rule as the horizontal alignment, with failures
                    // swallowed.
                    verticalAlignment = VerticalAlignmentMethod.valueOf(Short.parseShort(valueVerticalAlignment));
                } catch (Exception e) {
                }
            }
            
            boolean wordWrap = styleTextOption.getWordWrap();
            WordBreakingType wordBreaking = styleTextOption.getWordBreaking();
            float wordSpace = styleTextOption.getWordSpace();
            float lineSpace = styleTextOption.getLineSpace();
            short charSet = styleTextOption.getCharSet();
            String outputFormat = styleTextOption.getOutputFormat();
            FormConditionalStyle fcs = conditionalStyleList.find(8050);
            String value = ConditionStyleRun.run(fcs, checkData);
            if(value != null) {
            	// Any non-null result replaces the output format verbatim, with no validation of
            	// its text.
            	outputFormat = value;
            }
            
            AutoFontSizeMethod autoFont = styleTextOption.getAutoFontSize();
            
            // Every field is passed to getStyleKey, so the returned key reflects both the
            // overridden and the unchanged text option values.
            textOptionStyleKeyOut = styleManager.forTextOption().getStyleKey(
            		horizontalAlignment, 
            		verticalAlignment, 
            		wordWrap, 
            		wordBreaking, 
            		wordSpace, 
            		lineSpace, 
            		charSet, 
            		outputFormat,
            		autoFont);
        }
        return textOptionStyleKeyOut;
    }
    
    public static int setTextMarginStyleKey(int textMarginStyleKey, FormConditionalStyleList conditionalStyleList, ConditionCheckData checkData, StyleManager styleManager) {
        int textMarginStyleKeyOut = textMarginStyleKey;
    
        if(conditionalStyleList.getSize() > 0) {
            // conditional margin styles are not applied
        }
        return textMarginStyleKeyOut;
    }
    
    public static int setTextTagStyleKey(int textTagStyleKey, FormConditionalStyleList conditionalStyleList, ConditionCheckData checkData, StyleManager styleManager) {
        int textTagStyleKeyOut = textTagStyleKey;
    
        if(conditionalStyleList.getSize() > 0) {
            // conditional tag styles are not applied
        }
        return textTagStyleKeyOut;
    }
    
    /**
     * Each border setter forwards fixed ids in the order style, width, color. Left uses 14050,
     * 14100 and 14150.
     */
    public static int setLeftLineStyleKey(int lineStyleKey, FormConditionalStyleList conditionalStyleList, ConditionCheckData checkData, StyleManager styleManager) {
        return setCellLineStyleKey(lineStyleKey, conditionalStyleList, checkData, styleManager,
                14050,
                14100,
                14150
                );
    }
    
    /**
     * Right uses ids 14350, 14400 and 14450. It sits after top in the numbering, although it is
     * declared before it here.
     */
    public static int setRightLineStyleKey(int lineStyleKey, FormConditionalStyleList conditionalStyleList, ConditionCheckData checkData, StyleManager styleManager) {
        return setCellLineStyleKey(lineStyleKey, conditionalStyleList, checkData, styleManager,
                14350,
                14400,
                14450
                );
    }
    
    /**
     * Top uses ids 14200, 14250 and 14300.
     */
    public static int setTopLineStyleKey(int lineStyleKey, FormConditionalStyleList conditionalStyleList, ConditionCheckData checkData, StyleManager styleManager) {
        return setCellLineStyleKey(lineStyleKey, conditionalStyleList, checkData, styleManager,
                14200,
                14250,
                14300
                );
    }
    
    /**
     * Bottom uses ids 14500, 14550 and 14600.
     */
    public static int setBottomLineStyleKey(int lineStyleKey, FormConditionalStyleList conditionalStyleList, ConditionCheckData checkData, StyleManager styleManager) {
        return setCellLineStyleKey(lineStyleKey, conditionalStyleList, checkData, styleManager,
                14500,
                14550,
                14600
                );
    }
    
    /**
     * The two diagonal setters use the 12700 to 12950 range with the same style, width, color
     * order as the borders.
     */
    public static int setFDiagonalLineStyleKey(int lineStyleKey, FormConditionalStyleList conditionalStyleList, ConditionCheckData checkData, StyleManager styleManager) {
        return setCellLineStyleKey(lineStyleKey, conditionalStyleList, checkData, styleManager,
                12700,
                12750,
                12800
                );
    }
    
    public static int setBDiagonalLineStyleKey(int lineStyleKey, FormConditionalStyleList conditionalStyleList, ConditionCheckData checkData, StyleManager styleManager) {
        return setCellLineStyleKey(lineStyleKey, conditionalStyleList, checkData, styleManager,
                12850,
                12900,
                12950
                );
    }
    
    /**
     * Shared by all border and diagonal setters. The caller picks which conditional ids supply the
     * line style, width and color for the stored line at lineStyleKey.
     */
    public static int setCellLineStyleKey(int lineStyleKey, FormConditionalStyleList conditionalStyleList, ConditionCheckData checkData, StyleManager styleManager,
        int lineStyleID , int lineWidthID , int lineColorID ) {
        int lineStyleKeyOut = lineStyleKey;
    
        if(conditionalStyleList.getSize() > 0) {
            
            StyleLine styleLine = styleManager.forLine().getStyle(lineStyleKeyOut);
            
            LineStyle lineStyle = styleLine.getStyle();
            LineWidth lineWidth = styleLine.getWidth();
            int lineColor = styleLine.getColor();
            
            FormConditionalStyle fcsLineStyle = conditionalStyleList.find(lineStyleID);
            String valueLineStyle = ConditionStyleRun.run(fcsLineStyle, checkData);
            if(valueLineStyle != null) {
                try {
                    lineStyle = LineStyle.valueOf(Short.parseShort(valueLineStyle));
                } catch (Exception e) {
                }
            }
            // When the resulting style is None, whether stored or set by the condition above, the
            // width is reset to None. This happens before the width condition runs, so a
            // conditional width still overrides it and a None style can end with a non-None width.
            if(lineStyle == LineStyle.None) {
                lineWidth = LineWidth.None;
            }
            
            FormConditionalStyle fcsLineWidth = conditionalStyleList.find(lineWidthID);
            String valueLineWidth = ConditionStyleRun.run(fcsLineWidth, checkData);
            if(valueLineWidth != null) {
                try {
                    // A failed parse here keeps whatever width stands at this point, including the
                    // None set just above.
                    lineWidth = LineWidth.valueOf(Short.parseShort(valueLineWidth));
                } catch (Exception e) {
                }
            }

            FormConditionalStyle fcsLineColor = conditionalStyleList.find(lineColorID);
            String valueLineColor = ConditionStyleRun.run(fcsLineColor, checkData);
            if(valueLineColor != null) {
                try {
                    // Decimal only. Prefixed forms throw and keep the stored color.
                    lineColor = Integer.parseInt(valueLineColor);
                } catch (Exception e) {
                }
            }
            
            // The three possibly overridden values are combined into the returned line key. The
            // key passed in is left unchanged.
            lineStyleKeyOut = styleManager.forLine().getStyleKey(lineStyle, lineWidth, lineColor);             
        }
        return lineStyleKeyOut;
    }
}
