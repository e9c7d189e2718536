/*
 * Draws a report text box's pre-laid-out lines onto AWT graphics, then the decoration shapes
 * attached to those lines. drawText is the entry point. It either hands off to a multi-language
 * path that draws each line as one string with bidi handling, or it walks lines, then character
 * batches, then characters, setting the font for each batch and placing each character at its
 * laid-out offset on a graphics that may be rotated. The g2d field is shared state: drawText sets
 * it before the line walk, and the font setters and drawCharacters read it, so those helpers
 * depend on drawText having run first. Shapes are drawn afterwards through the shape painter in
 * unrotated coordinates, with each rotation mapped by hand. setStyleManager must be called before
 * any drawing, since every style lookup goes through it.
 */
package com.welnonor.clipreport.paint.text;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.TextCharacter;
import com.welnonor.clipreport.document.text.TextCharacterBatch;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.text.TextLine;
import com.welnonor.clipreport.document.text.TextShape;
import com.welnonor.clipreport.paint.PainterGraphics;
import com.welnonor.clipreport.paint.ShapePainter;
import com.welnonor.clipreport.paint.ShapePainterAWT;
import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.text.AttributedString;
import java.text.Bidi;

/**
 * Keeps one pg, one shape painter and one style manager for its lifetime, plus per-call state in
 * g2d and the scratch rectangles, which each draw overwrites.
 */
public class TextPainterAWT2 implements TextPainter2 {

	private StyleManager styleManager;
	private PainterGraphics pg;
	private ShapePainterAWT sp;
	/**
	 * Scratch rectangles, one per shape kind, overwritten by every drawLine, drawRectangle,
	 * drawRoundRectangle and drawElipse call before being handed to the shape painter.
	 */
	private Rectangle rectEllipse, rectLine, rectNormal, rectRound;
	private EngineConfig config;
	/**
	 * Size multiplier for batches flagged small, used only in getApplyFontSize.
	 */
	private float smallFontRate = 0.65f;
	/**
	 * Size multiplier shared by superscript and subscript batches, because getApplyFontSize is
	 * always handed isSupScript || isSubScript.
	 */
	private float supScriptFontRate = 0.50f;
	/**
	 * Multiplies the style's font size to get the AWT font size; adjustDescent uses the same
	 * product for baseline offsets, so font size and baseline stay in step.
	 */
	private float fontCalculate = 3.5277777f;
	/**
	 * Graphics used by drawCharacters and the font setters; drawText points it at a rotated copy
	 * or at pg's Graphics2D, and resets it to null only after disposing a rotated copy.
	 */
	private Graphics2D g2d;

	/**
	 * Leaves config null, so the text-height adjustment, the font manager lookup and path
	 * rendering are all skipped for instances built this way.
	 */
	public TextPainterAWT2(PainterGraphics g, ShapePainter shapePainter) {
		pg = g;
		// The cast means shapePainter must be a ShapePainterAWT; any other ShapePainter throws
		// ClassCastException here.
		sp = (ShapePainterAWT)shapePainter;
		rectEllipse = new Rectangle();
		rectLine = new Rectangle();
		rectNormal = new Rectangle();
		rectRound = new Rectangle();
		g2d = null;
	}

    public TextPainterAWT2(PainterGraphics g, ShapePainter shapePainter, EngineConfig config) {
        pg = g;
        sp = (ShapePainterAWT) shapePainter;
        rectEllipse = new Rectangle();
        rectLine = new Rectangle();
        rectNormal = new Rectangle();
        rectRound = new Rectangle();
		this.config = config;
    }

    /**
     * Must be set before any draw call; every font, margin, option and line style is looked up
     * through it.
     */
    public void setStyleManager(StyleManager styleManager) {
        this.styleManager = styleManager;
    }

	public void drawText(TextInfo textInfo, Rect textArea) {
		// Multi-language text skips the rotation, line clipping and shape drawing below.
		if (textInfo.getUseMultiLanguage() == true) {
			drawTextUseMultiLanguage(textInfo, textArea);
			return;
		}

		// With adjust style 1 the bottom margin is taken off the area before line clipping, so
		// drawTextLines's height test sees the shorter area; only the bottom shrinks on this path.
		if (config != null && config.getTextHeightAdjustStyle() == 1) {
			textArea.setBottom(textArea.getBottom()
                    - styleManager.forTextMargin().getStyle(textInfo.getOriginalTextInfo().getTextMarginStyleKey()).getBottom());
		}

		int fontStyle = textInfo.getOriginalTextInfo().getFontStyleKey();
		int textRotation = textInfo.getOriginalTextInfo().getTextRotation();

        // The graphics is rotated by 360 minus the stored angle, so a stored 90 rotates by 270
        // degrees; drawCharacters then negates and swaps coordinates per stored angle so
        // characters land inside textArea on the device.
        if(textRotation != 0) {
            textRotation = 360 - textRotation;
            // A copy is made so the rotation does not stay on pg's graphics; it is disposed right
            // after the lines are drawn.
            g2d = (Graphics2D)this.pg.getGraphics().create();

            AffineTransform at = new AffineTransform();
            at.rotate(Math.toRadians(textRotation));
            g2d.transform(at);
        } else {
            // Unrotated text draws straight on pg's Graphics2D, which is not disposed here, and
            // g2d keeps pointing at it after this call.
            g2d = this.pg.getGraphics2D();
        }


		drawTextLines(textInfo, textArea, fontStyle);

        // The rotated copy is released and g2d cleared, so later font setting falls back to pg's
        // graphics.
        if(textRotation != 0) {
            g2d.dispose();
            g2d = null;
        }

		// Shapes come after the rotated graphics is gone and are drawn through sp in device
		// coordinates; each shape helper maps the rotation itself.
		drawTextShapes(textInfo, textArea);
	}

    public void drawTextUseMultiLanguage(TextInfo textInfo, Rect textArea) {
        int fontStyle = textInfo.getOriginalTextInfo().getFontStyleKey();
		styleManager.forFont().getStyle(fontStyle);

        // A batch with all three flags false makes setFontStyle use the full style size with no
        // small or script scaling; the whole text is drawn in this one font.
        TextCharacterBatch characterBatch = new TextCharacterBatch(fontStyle, false, false, false);
        setFontStyle(characterBatch, fontStyle);

		// All four margins shrink textArea in place, so the caller's Rect is changed as well.
		StyleTextMargin sl = styleManager.forTextMargin().getStyle(textInfo.getOriginalTextInfo().getTextMarginStyleKey());
		textArea.setLeft(textArea.getLeft() + sl.getLeft());
		textArea.setRight(textArea.getRight() - sl.getRight());
		textArea.setTop(textArea.getTop() + sl.getTop());
		textArea.setBottom(textArea.getBottom() - sl.getBottom());

        StyleTextOption sto = styleManager.forTextOption().getStyle(textInfo.getOriginalTextInfo().getTextOptionStyleKey());
        HorizontalAlignmentMethod ha = sto.getHorizontalAlignment();
        VerticalAlignmentMethod va = sto.getVerticalAlignment();
        int x = textArea.left;
        int top = textArea.top;

        // lineHeight is the height of the whole text block; it places the block and sets the 15%
        // clip slack below.
        int lineHeight = textInfo.getHeight();
        // Bottom alignment lifts the block by a further 15% of its height, e.g. bottom 200 and
        // height 40 give top 200 - 40 - 6 = 154; Center splits the free space, e.g. top 100,
        // bottom 200 and height 40 give 130.
        if(va == VerticalAlignmentMethod.Bottom) {
            top = textArea.bottom - lineHeight - (int)(lineHeight * 0.15);
        } else if(va == VerticalAlignmentMethod.Center) {
            top = (textArea.bottom + textArea.top - lineHeight) / 2;
        } else {
            top = textArea.top;
        }

		int l = textInfo.getTextLineCount();
		for (int idx = 0; idx < l; idx++) {
			TextLine info = textInfo.getTextLine(idx);
			info.getHeight();
			x = textArea.left;
			int y = top;
			// Each line is offset from the block top by its laid-out Y position, while X is
			// recomputed per line from the alignment.
			y += info.getYPosition();

            if(ha == HorizontalAlignmentMethod.Right) {
                // Right and Middle measure the line with the current font's metrics, which
                // setFontStyle set above; Left and any other value keep textArea.left.
                FontMetrics fm = this.pg.getGraphics().getFontMetrics();
                int strWidth = fm.stringWidth(info.getText());
                x =  textArea.right - strWidth;
            } else if(ha == HorizontalAlignmentMethod.Middle) {
                FontMetrics fm = this.pg.getGraphics().getFontMetrics();
                int strWidth = fm.stringWidth(info.getText());
                x = (textArea.right + textArea.left - strWidth) / 2;
            }

            // drawString and TextLayout.draw take a baseline, so adding the ascent moves y from
            // the line's top to its baseline.
            y += this.pg.getGraphics().getFontMetrics().getAscent();

			// Stops at the first line whose baseline passes the bottom by more than 15% of the
			// block height; no later line is drawn.
			if (y > textArea.bottom + lineHeight * 0.15) {
				break;
			}


            int charDir = textInfo.getOriginalTextInfo().getCharDirection();
            // Direction 0 draws a plain string; 1 means right-to-left and any other nonzero value
            // left-to-right, both drawn through TextLayout.
            if(charDir == 0) {
                this.pg.getGraphics().drawString(info.getText(), x, y);
            } else {
                boolean runDirection = 1 == charDir ? TextAttribute.RUN_DIRECTION_RTL : TextAttribute.RUN_DIRECTION_LTR;

                String text = info.getText();

                if(charDir == 1) {
                    final char RLM = '\u200F';
                    final char PDF = '\u202C';

                    // Levels come from the unmodified text with a right-to-left base; walking from
                    // the end means insertions only shift characters already visited, so
                    // getLevelAt(i) still matches text.charAt(i).
                    Bidi bidiRTL = new Bidi(text, Bidi.DIRECTION_RIGHT_TO_LEFT);
                    new Bidi(text, Bidi.DIRECTION_LEFT_TO_RIGHT);

                    // brackets at embedding level 2 are wrapped in RLM ... PDF
                    for(int i = text.length() - 1; i >= 0; i--) {
                        String temp;

                        // Each of the six bracket characters gets the same treatment at level 2:
                        // RLM goes in before it and PDF after it, e.g. "(" at index 3 becomes RLM,
                        // "(", PDF at indexes 3 to 5.
                        if(text.charAt(i) == ')') {
                            if(bidiRTL.getLevelAt(i) == 2) {
                                temp = text.substring(0, i);
                                temp += RLM;
                                temp += ")";
                                temp += PDF;
                                temp += text.substring(i + 1, text.length());
                                text = temp;

                            }

                        } else if(text.charAt(i) == ']') {
                            if(bidiRTL.getLevelAt(i) == 2) {
                                temp = text.substring(0, i);
                                temp += RLM;
                                temp += "]";
                                temp += PDF;
                                temp += text.substring(i + 1, text.length());
                                text = temp;

                            }

                        } else if(text.charAt(i) == '}') {
                            if(bidiRTL.getLevelAt(i) == 2) {
                                temp = text.substring(0, i);
                                temp += RLM;
                                temp += "}";
                                temp += PDF;
                                temp += text.substring(i + 1, text.length());
                                text = temp;

                            }

                        } else if(text.charAt(i) == '(') {
                            if(bidiRTL.getLevelAt(i) == 2) {
                                temp = text.substring(0, i);
                                temp += RLM;
                                temp += "(";
                                temp += PDF;
                                temp += text.substring(i + 1, text.length());
                                text = temp;

                            }
                        } else if(text.charAt(i) == '[') {
                            if(bidiRTL.getLevelAt(i) == 2) {
                                temp = text.substring(0, i);
                                temp += RLM;
                                temp += "[";
                                temp += PDF;
                                temp += text.substring(i + 1, text.length());
                                text = temp;

                            }
                        } else if(text.charAt(i) == '{') {
                            if(bidiRTL.getLevelAt(i) == 2) {
                                temp = text.substring(0, i);
                                temp += RLM;
                                temp += "{";
                                temp += PDF;
                                temp += text.substring(i + 1, text.length());
                                text = temp;

                            }
                        }
                    }


                }
                // The font and run direction are attached to the whole string so TextLayout shapes
                // the line with the graphics' current font and the chosen base direction.
                AttributedString attstring = new AttributedString(text);

                attstring.addAttribute(TextAttribute.FONT, this.pg.getGraphics().getFont());
                attstring.addAttribute(TextAttribute.RUN_DIRECTION, runDirection);
                FontRenderContext frc = ((Graphics2D)this.pg.getGraphics()).getFontRenderContext();
                TextLayout textLayout = new TextLayout(attstring.getIterator(), frc);

                float x2 = 0;

                // Right-to-left text re-aligns with the layout's own advance for Left and Right;
                // Middle alignment and left-to-right runs keep the x from the string-width measure
                // above.
                if ( (1 == charDir) &&
                        (ha == HorizontalAlignmentMethod.Left) )
                {
                    x2 = textArea.left;
                }
                else if ((1 == charDir) &&
                        (ha == HorizontalAlignmentMethod.Right) )
                {
                    x2 = textArea.right - textLayout.getAdvance();
                }
                else
                {
                    x2 = x;
                }
                textLayout.draw((Graphics2D)this.pg.getGraphics(), x2, y);
            }
		}
    }

    private boolean checkCharDirLeft(Bidi bidiRTL, Bidi bidiLTR, int index) {
        boolean ret = false;

        for(int i = index; i > 0; i--) {
            if(bidiLTR.getLevelAt(i - 1) == 1) {
                ret = false;
                break;
            } else if(bidiRTL.getLevelAt(i - 1) == 2) {
                ret = true;
                break;
            }
        }

        return ret;
    }

    private boolean checkCharDirRight(Bidi bidiRTL, Bidi bidiLTR, int index) {
        boolean ret = false;

        for(int i = index; i < bidiRTL.getLength() - 1; i++) {
            if(bidiLTR.getLevelAt(i + 1) == 1) {
                ret = false;
                break;
            } else if(bidiRTL.getLevelAt(i + 1) == 2) {
                ret = true;
                break;
            }
        }

        return ret;
    }

	public void drawTextDRM(TextInfo textInfo, Rect textArea) {

        int fontStyle = textInfo.getOriginalTextInfo().getFontStyleKey();

		// The size set on sf below is read back when setFontDRMStyle looks the style up again by
		// the same key, and it is restored after each line.
		StyleFont sf = styleManager.forFont().getStyle(fontStyle);

		int l = textInfo.getTextLineCount();
		for (int idx = 0; idx < l; idx++) {
			TextLine info = textInfo.getTextLine(idx);
			int fontSize = info.getHeight();
			int sfsize = sf.getSize();
			// The line height gives the point size, e.g. 512 * 72 / 256 = 144 in integer
			// arithmetic.
			sf.setSize((short)(fontSize * 72 / 256));

            TextCharacterBatch characterBatch = new TextCharacterBatch(fontStyle, false, false, false);
            // Builds the font from the style again, now carrying this line's size; the colour is
            // fixed black on this path.
            setFontDRMStyle(characterBatch, fontStyle);

			int x = textArea.left;
			int y = textArea.top;
			y += info.getYPosition();
			// Each line goes at its laid-out X and Y inside textArea, with no alignment, margin or
			// rotation handling.
			x += info.getXPosition();
			y += this.pg.getGraphics().getFontMetrics().getAscent();


			this.pg.getGraphics().drawString(info.getText(), x, y);
			sf.setSize((short)sfsize);
		}
	}

	private void drawTextLines(TextInfo textInfo, Rect textArea, int fontStyle) {
		int textRotation = textInfo.getOriginalTextInfo().getTextRotation();

		for (int i = 0; i < textInfo.getTextLineCount(); i++) {
			TextLine textLine = textInfo.getTextLine(i);

			// For 0 and 180 the lines stack along the area's height; for 90 and 270 they stack
			// along its width, so the clip compares Y2 with the width instead.
			if (textRotation == 0 || textRotation == 180){
				// A line is drawn only if its bottom Y2 is within the limit plus 15% of its
				// height, e.g. area height 100 and line height 20 allow Y2 up to 103; the first
				// line is exempt so a short area still shows one line.
				if (!(textLine.getY2() <= textArea.getHeight() + textLine.getHeight() * 0.15f)
						&& i != 0) {
					break;
				}
				drawTextLine(textInfo.getTextLine(i), textArea, fontStyle, textRotation);

			} else {
				// The first line gets no exemption here, so when it does not fit nothing is drawn
				// at all.
				if (!(textLine.getY2() <= textArea.getWidth() + textLine.getHeight() * 0.15f)) {
					break;
				}
				drawTextLine(textInfo.getTextLine(i), textArea, fontStyle, textRotation);
			}
		}
	}

	private void drawTextLine(TextLine textLine, Rect textArea, int fontStyle, int textRotation) {
		// Batches are drawn in order, each setting its own font before its characters are drawn.
		for (int i = 0; i < textLine.getCharacterBatchCount(); i++)
			drawCharacterBatch(textLine.getCharacterBatch(i), textLine.getYPosition(), textLine.getHeight(), textArea, fontStyle, textRotation);
	}

	private void drawCharacterBatch(TextCharacterBatch characterBatch, int yPosition, int lineHeight, Rect textArea, int fontStyle, int textRotation) {

		// The font comes from the batch's own style key, but adjustDescent sizes the baseline from
		// the text's base style key passed in as fontStyle.
		setFontStyle(characterBatch, characterBatch.getFontStyleKey());
		yPosition = adjustDescent(yPosition, lineHeight, characterBatch, fontStyle);
		drawCharacters(characterBatch, yPosition, textArea, lineHeight, textRotation);
	}

	/**
	 * Returns the batch baseline: subscripts drop by a full scaled size, small characters by 30%
	 * of theirs, then every batch adds 85% of its scaled size. E.g. base size 10 gives 35, so a
	 * normal batch at y 0 lands at (int)(35 - 5.25) = 29, a subscript at (int)(17 + 17 - 2.55) =
	 * 31, and a superscript at 14.
	 */
	private int adjustDescent(int yPosition, int fontSize, TextCharacterBatch cb, int fontStyle) {
		StyleFont style = styleManager.forFont().getStyle(fontStyle);

        boolean isSmallChar = cb.isSmallChar();
        boolean isSupScript = cb.isSupScript();
        boolean isSubScript = cb.isSubScript();
        int applyFontSize = getApplyFontSize(style, isSmallChar, isSupScript || isSubScript);


		if (isSubScript) {
            yPosition += applyFontSize;
		} else if (isSmallChar) {
            // The compound assignment casts the double back to int, e.g. from 0, 22 * 0.3 adds 6.
            yPosition += applyFontSize * 0.3;
        }

        yPosition = (int) (yPosition + applyFontSize - applyFontSize * (0.15));

		return yPosition;
	}

	/**
	 * Rounds the style size times fontCalculate, then truncates after applying the script or small
	 * rate; script wins when both flags are set. E.g. size 10 gives round(35.28) = 35, a script
	 * batch (int)17.5 = 17, a small batch (int)22.75 = 22.
	 */
	private int getApplyFontSize(StyleFont style, boolean isSmallChar, boolean isSubScript) {
		int applyFontSize;

        applyFontSize = Math.round(style.getSize() * fontCalculate);

        if (isSubScript) {
            applyFontSize = (int)(applyFontSize * supScriptFontRate);
        } else if (isSmallChar) {
            applyFontSize = (int)(applyFontSize * smallFontRate);
        }


		return applyFontSize;
	}

	/**
	 * Uses a font registered under the style name in the config's font manager when there is one,
	 * otherwise asks AWT for the name directly; it then applies bold, italic and the scaled size
	 * and sets the font and colour.
	 */
	private void setFontStyle(TextCharacterBatch characterBatch, int fontStyle) {
		StyleFont style = styleManager.forFont().getStyle(fontStyle);
		boolean isBold = style.getBold();
		boolean isItalic = style.getItalic();
		boolean isSmallChar = characterBatch.isSmallChar();
		boolean isSupScript = characterBatch.isSupScript();
		boolean isSubScript = characterBatch.isSubScript();

		Font f =null;
		
		if( config != null ){
			f = config.getFontManager().getFont( style.getName() );
		}

		// deriveFont keeps the registered font's face and only changes style and size.
		if( f != null ){
			f = f.deriveFont(getAWTFontStyle(isBold, isItalic),
					getApplyFontSize(style, isSmallChar, isSupScript || isSubScript));
		}else{

	    	f = new Font(style.getName(),
	    			getAWTFontStyle(isBold, isItalic),
					getApplyFontSize(style, isSmallChar, isSupScript || isSubScript));
		}

		int clr = style.getColor();

        // The graphics chosen here is the one later drawing uses: g2d for drawCharacters, or pg's
        // graphics when g2d is null.
        if(g2d != null) {
            g2d.setFont(f);
            g2d.setColor(ColorCreater.toRGB(clr));
        } else {
            this.pg.getGraphics2D().setFont(f);
            this.pg.getGraphics().setColor(ColorCreater.toRGB(clr));
        }
	}

	/**
	 * Same font choice as setFontStyle, but the colour is always black instead of the style's
	 * colour.
	 */
	private void setFontDRMStyle(TextCharacterBatch characterBatch, int fontStyle) {
		StyleFont style = styleManager.forFont().getStyle(fontStyle);
		boolean isBold = style.getBold();
		boolean isItalic = style.getItalic();
		boolean isSmallChar = characterBatch.isSmallChar();
		boolean isSupScript = characterBatch.isSupScript();
		boolean isSubScript = characterBatch.isSubScript();

		Font f =null;
		if( config != null ){
			f = config.getFontManager().getFont( style.getName() );
		}
		
		if( f != null ){
			f = f.deriveFont(getAWTFontStyle(isBold, isItalic),
					getApplyFontSize(style, isSmallChar, isSupScript || isSubScript));

		}else{
	    	f = new Font(style.getName(),
					getAWTFontStyle(isBold, isItalic),
					getApplyFontSize(style, isSmallChar, isSupScript || isSubScript));
		}

		
		int clr = 0x000000;

        if(g2d != null) {
            g2d.setFont(f);
            g2d.setColor(ColorCreater.toRGB(clr));
        } else {
            this.pg.getGraphics2D().setFont(f);
            this.pg.getGraphics().setColor(ColorCreater.toRGB(clr));
        }
	}

	/**
	 * Bold and italic are OR-ed bits, so both give BOLD|ITALIC and neither gives 0, which is
	 * Font.PLAIN.
	 */
	private int getAWTFontStyle(boolean isBold, boolean isItalic) {
		int awtStyle = 0;
		if (isBold)
			awtStyle |= Font.BOLD;
		if (isItalic)
			awtStyle |= Font.ITALIC;
		return awtStyle;
	}

	private void drawCharacters(TextCharacterBatch characterBatch, int y, int XParentPosition) {
		int l = characterBatch.getCharacterCount();

		for (int i = 0; i < l; i++) {
			TextCharacter info = characterBatch.getCharacter(i);

            Graphics2D g2d = (Graphics2D)this.pg.getGraphics().create();

            AffineTransform at = new AffineTransform();
            at.rotate(Math.toRadians(180));
            g2d.transform(at);

            int destinationX = XParentPosition - info.getXPosition();
            int destinationY = y;
            g2d.drawString(info.getCharacter(), destinationX, -destinationY);
            g2d.dispose();
		}
	}

	/**
	 * Places each character at its textArea-relative offset, mapped into the user space of the
	 * possibly rotated g2d, using the font setFontStyle set just before.
	 */
	private void drawCharacters(TextCharacterBatch characterBatch, int y, Rect textArea, int lineHeight, int textRotation) {
		int l = characterBatch.getCharacterCount();
		boolean isPathDraw = false;

		if( config != null ){
			// Path rendering goes through TextLayout on the graphics that drawString would use.
			// Otherwise drawString is used.
			isPathDraw = config.getEngineBaseProperties().isTextPathRendering();
		}

		for (int idx = 0; idx < l; idx++) {
			TextCharacter info = characterBatch.getCharacter(idx);


			// These defaults equal the 0-degree case and stay for any angle other than 90, 180 or
			// 270.
			int destinationX = textArea.left + info.getXPosition();
			int destinationY = textArea.top + y;

			if (textRotation == 0) {
				destinationX = textArea.left + info.getXPosition();
				destinationY = textArea.top + y;
			}
			else if (textRotation == 180) {
				// g2d is rotated 180 degrees, so this point lands on the device at (right - x,
				// bottom - y): characters run leftwards from the right edge and lines go up from
				// the bottom.
				destinationX = - (textArea.right - info.getXPosition());
				destinationY = - (textArea.bottom - y);
			}
			else if (textRotation == 270) {
				// A stored 270 rotates g2d by 90 degrees, so the device point is (right - y, top +
				// x): characters run downward from the top and lines move left from the right
				// edge.
				destinationX = textArea.top + info.getXPosition();
				destinationY = - (textArea.right - y);
			}
			else if (textRotation == 90) {
				// A stored 90 rotates g2d by 270 degrees, so the device point is (left + y, bottom
				// - x): characters run upward from the bottom and lines move right from the left
				// edge.
				destinationX = - (textArea.bottom - info.getXPosition());
				destinationY = textArea.left + y;
			}
			if( isPathDraw ){
				
				// TextLayout rejects an empty string, so empty characters are skipped on this path
				// only.
				if( info.getCharacter().length() == 0) continue;
				
				java.awt.Font font = g2d.getFont();
				AttributedString asb = new AttributedString(info.getCharacter());
				asb.addAttribute(TextAttribute.FONT, font);
				FontRenderContext frc = g2d.getFontRenderContext();
				TextLayout tl = new TextLayout(asb.getIterator(), frc);
				// draw takes the same baseline point that drawString is given in the other branch.
				tl.draw(g2d, destinationX, destinationY);
			}
			else{
                g2d.drawString(info.getCharacter(), destinationX, destinationY);
			}

		}
	}

	/**
	 * Shapes are drawn line by line, each line's list in its stored order, after all the text.
	 */
	private void drawTextShapes(TextInfo textInfo, Rect textArea) {
		for (int i = 0; i < textInfo.getTextLineCount(); i++) {
			TextLine textLine = textInfo.getTextLine(i);
			int textRotation = textInfo.getOriginalTextInfo().getTextRotation();

			for (TextShape textShape : textLine.getTextShapeList()){
				drawTextShape(textShape, textArea, textRotation);
			}
		}
	}

	/**
	 * Each shape is stroked with its own line style and never filled, because the brush is made
	 * transparent first.
	 */
	private void drawTextShape(TextShape textShape, Rect textArea, int textRotation) {
		StyleLine sl = styleManager.forLine().getStyle(textShape.getLineStyleKey());
		setLineStyle(sl);
		setTransparentBackground();
		drawShape(textShape, textArea, textRotation);
	}

	private void setLineStyle(StyleLine sl) {
		// A missing line style gives a pen of style None, width W025 and colour 0.
		if (sl != null)
            sp.setPen(sl.getStyle(), sl.getWidth(), sl.getColor());
		else{
            sp.setPen(LineStyle.None, LineWidth.W025, 0x00);
		}
	}

	private void setTransparentBackground() {
        this.sp.setBrush(BackStyleType.Transparent, 0x00, FillStyle.None, 0x00, GradientType.None, 0, 0);
	}

	/**
	 * Only the four listed shape types are drawn; any other type draws nothing.
	 */
	private void drawShape(TextShape shape, Rect textArea, int textRotation) {
		switch (shape.getShapeType()) {
		case Line:
			drawLine(shape, textArea, textRotation);
			break;
		case Rectangle:
			drawRectangle(shape, textArea, textRotation);
			break;
		case RoundRectangle:
			drawRoundRectangle(shape, textArea, textRotation);
			break;
		case Ellipse:
			drawElipse(shape, textArea, textRotation);
			break;
		default:
			break;
		}
	}

	/**
	 * rectLine's width and height fields carry the end point rather than a size, mapped by the
	 * same rule as the start point.
	 */
	private void drawLine(TextShape shape, Rect textArea, int textRotation) {
		StyleLine sl = styleManager.forLine().getStyle(shape.getLineStyleKey());
		Rectangle shapeRect = shape.getRect();

		// 0 adds the offsets to left and top, 180 subtracts them from right and bottom, and 90 and
		// 270 swap the offsets' X and Y first, matching the device directions drawCharacters uses
		// for each angle.
		if (textRotation == 0) {
			rectLine.x = textArea.left + shapeRect.x;
			rectLine.y = textArea.top + shapeRect.y;
			rectLine.width = textArea.left + shapeRect.width;
			rectLine.height = textArea.top + shapeRect.height;
		}
		else if (textRotation == 270) {
			rectLine.x = textArea.right - shapeRect.y;
			rectLine.y = textArea.top + shapeRect.x;
			rectLine.width = textArea.right - shapeRect.height;
			rectLine.height = textArea.top + shapeRect.width;
		}
		else if (textRotation == 180) {
			rectLine.x = textArea.right - shapeRect.x;
			rectLine.y = textArea.bottom - shapeRect.y;
			rectLine.width = textArea.right - shapeRect.width;
			rectLine.height = textArea.bottom - shapeRect.height;
		}
		else if (textRotation == 90) {
			rectLine.x = textArea.left + shapeRect.y;
			rectLine.y = textArea.bottom - shapeRect.x;
			rectLine.width = textArea.left + shapeRect.height;
			rectLine.height = textArea.bottom - shapeRect.width;
		}

        this.sp.drawLine(rectLine.x, rectLine.y, rectLine.width, rectLine.height);

		if (sl != null && sl.getStyle() == LineStyle.DoubleLine) {
			// The second stroke of a double line goes 2 * lineWidth above the first, in the
			// text's own frame. lineWidth is truncated to int and raised to at least 4.
			int lineWidth = (int) (sl.getWidth().getValue() / 72 * 2.54f);
			lineWidth = lineWidth < 4 ? 4 : lineWidth;

			int off = lineWidth * 2;
			// A stored 90 runs text upward, so "above" is toward smaller x; for 270 it is larger
			// x, for 180 larger y and for 0 smaller y.
			if (textRotation == 90) {
				this.sp.drawLine(rectLine.x - off, rectLine.y, rectLine.width - off, rectLine.height);
			} else if (textRotation == 270) {
				this.sp.drawLine(rectLine.x + off, rectLine.y, rectLine.width + off, rectLine.height);
			} else if (textRotation == 180) {
				this.sp.drawLine(rectLine.x, rectLine.y + off, rectLine.width, rectLine.height + off);
			} else {
				int left = rectLine.y - (lineWidth * 2);
	            this.sp.drawLine(rectLine.x, left, rectLine.width, left);
			}
		}
	}

	private void drawRectangle(TextShape shape, Rect textArea, int textRotation) {
		Rectangle shapeRect = shape.getRect();

		// Rotated angles map the box's far corner, so the new top-left subtracts x + width or y +
		// height, and 90 and 270 also swap width and height. E.g. left 10, bottom 200 and a box at
		// 5,3 sized 40 by 12 at 90 give 13,155 sized 12 by 40.
		if (textRotation == 0) {
			rectNormal.x = shapeRect.x + textArea.left;
			rectNormal.y = shapeRect.y + textArea.top;
			rectNormal.width = shapeRect.width;
			rectNormal.height = shapeRect.height;
		}
		else if (textRotation == 90) {
			rectNormal.x = textArea.left + shapeRect.y;
			rectNormal.y = textArea.bottom - (shapeRect.x + shapeRect.width);
			rectNormal.width = shapeRect.height;
			rectNormal.height = shapeRect.width;
		}
		else if (textRotation == 180) {
			rectNormal.x = textArea.right - (shapeRect.x + shapeRect.width);
			rectNormal.y = textArea.bottom - (shapeRect.y + shapeRect.height);
			rectNormal.width = shapeRect.width;
			rectNormal.height = shapeRect.height;
		}
		else if (textRotation == 270) {
			rectNormal.x = textArea.right - (shapeRect.y + shapeRect.height);
			rectNormal.y = textArea.top + shapeRect.x;
			rectNormal.width = shapeRect.height;
			rectNormal.height = shapeRect.width;
		}

        // Pen correction is on only for this one draw and switched off afterwards, so other shapes
        // drawn through sp keep the default.
        this.sp.setPenISNotCorrection(true);
        this.sp.drawShape(ShapeType.Rectangle, 0, rectNormal);
        this.sp.setPenISNotCorrection(false);
	}

	private void drawRoundRectangle(TextShape shape, Rect textArea, int textRotation) {
		Rectangle shapeRect = shape.getRect();

		// Same mapping as drawRectangle for each angle.
		if (textRotation == 0) {
			rectRound.x = shapeRect.x + textArea.left;
			rectRound.y = shapeRect.y + textArea.top;
			rectRound.width = shapeRect.width;
			rectRound.height = shapeRect.height;
		}
		else if (textRotation == 90) {
			rectRound.x = textArea.left + shapeRect.y;
			rectRound.y = textArea.bottom - (shapeRect.x + shapeRect.width);
			rectRound.width = shapeRect.height;
			rectRound.height = shapeRect.width;
		}
		else if (textRotation == 180) {
			rectRound.x = textArea.right - (shapeRect.x + shapeRect.width);
			rectRound.y = textArea.bottom - (shapeRect.y + shapeRect.height);
			rectRound.width = shapeRect.width;
			rectRound.height = shapeRect.height;
		}
		else if (textRotation == 270) {
			rectRound.x = textArea.right - (shapeRect.y + shapeRect.height);
			rectRound.y = textArea.top + shapeRect.x;
			rectRound.width = shapeRect.height;
			rectRound.height = shapeRect.width;
		}

        this.sp.setPenISNotCorrection(true);
        // Passes 100 where the rectangle and ellipse pass 0.
        this.sp.drawShape(ShapeType.RoundRectangle, 100, rectRound);
        this.sp.setPenISNotCorrection(false);
	}

	private void drawElipse(TextShape shape, Rect textArea, int textRotation) {
		Rectangle shapeRect = shape.getRect();

		// Same mapping as drawRectangle; the mapped box is passed as the ellipse's bounds.
		if (textRotation == 0) {
			rectEllipse.x = shapeRect.x + textArea.left;
			rectEllipse.y = shapeRect.y + textArea.top;
			rectEllipse.width = shapeRect.width;
			rectEllipse.height = shapeRect.height;
		}
		else if (textRotation == 90) {
			rectEllipse.x = textArea.left + shapeRect.y;
			rectEllipse.y = textArea.bottom - (shapeRect.x + shapeRect.width);
			rectEllipse.width = shapeRect.height;
			rectEllipse.height = shapeRect.width;
		}
		else if (textRotation == 180) {
			rectEllipse.x = textArea.right - (shapeRect.x + shapeRect.width);
			rectEllipse.y = textArea.bottom - (shapeRect.y + shapeRect.height);
			rectEllipse.width = shapeRect.width;
			rectEllipse.height = shapeRect.height;
		}
		else if (textRotation == 270) {
			rectEllipse.x = textArea.right - (shapeRect.y + shapeRect.height);
			rectEllipse.y = textArea.top + shapeRect.x;
			rectEllipse.width = shapeRect.height;
			rectEllipse.height = shapeRect.width;
		}

        this.sp.setPenISNotCorrection(true);
        this.sp.drawShape(ShapeType.Ellipse, 0, rectEllipse);
        this.sp.setPenISNotCorrection(false);
	}
}
