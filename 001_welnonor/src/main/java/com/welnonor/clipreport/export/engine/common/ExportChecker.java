/*
 * Decides whether report elements would draw anything and so are worth exporting, with one
 * canExport overload per element kind plus validImage file checks. Most overloads first reject
 * elements with no area, then accept the element if its outline or background is drawn, and
 * otherwise fall back to content checks such as text, image data or an image style. Visibility
 * comes from styles looked up in the given StyleManager by each element's style keys. Every method
 * is static and keeps no state.
 */
package com.welnonor.clipreport.export.engine.common;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.control.DocumentInput;
import com.welnonor.clipreport.document.control.DocumentInputCheckbox;
import com.welnonor.clipreport.document.control.DocumentInputImage;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.control.DocumentTextBox;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.util.ImageData;

import java.io.File;

public class ExportChecker {

	/**
	 * Drilling sections are always excluded; otherwise only a section whose background style is
	 * Normal passes.
	 */
	public static boolean canExport(DocumentSubSection section,
			StyleManager styleManager) {
		// 드릴링이면 무조건 패스.
		if (section.isDrilling() == true) {
			return false;
		}
		
		StyleBackground styleBackground = styleManager.forBackground().getStyle(
				section.getBackgroundStyleKey());
		if (styleBackground.getBackStyle() != BackStyleType.Normal) {
			return false;
		}
		return true;
	}

	/**
	 * Lines use the relaxed size rule, so a horizontal or vertical line with one zero dimension
	 * still passes, and then need a line style other than None.
	 */
	public static boolean canExport(DocumentLine line,
			StyleManager styleManager) {
		// 크기 체크.
		if (checkAreaSize(line.getRect(), true) == false) {
			return false;
		}

		return checkLine(styleManager, line.getLineStyleKey());
	}

	public static boolean canExport(DocumentShape shape,
			StyleManager styleManager) {
		// 크기 체크.
		if (checkAreaSize(shape.getRect()) == false) {
			return false;
		}

		
		// 이미지 체크.
		if (shape instanceof DocumentInputImage) {
			ImageData image = ((DocumentInputImage)shape).getImage();
			if (image == null) {
				return false;
			}

			if (image.getImage() != null) {
				return true;
			}

			if (image.getRealImagePath() != null
					&& image.getRealImagePath().length() > 0) {
				return true;
			}

			return false;
		}
		return checkShape(shape, styleManager);
	}

	/**
	 * A label passes as soon as one source of visible output is found, tested in order: drawn
	 * outline or background, then text, then image info with a background image style.
	 */
	public static boolean canExport(DocumentLabel label,
			StyleManager styleManager) {

		// 크기 체크.
		if (checkAreaSize(label.getRect()) == false) {
			return false;
		}

		// 도형 체크.
		if (checkShape(label, styleManager) == true) {
			return true;
		}

		// 텍스트가 있는지 체크.
		if (checkText(label)) {
			return true;
		}

		// 이미지가 있는지 체크.
		return checkImageInfo(label.getImageInfo());
	}

	public static boolean canExport(DocumentInput input,
			StyleManager styleManager) {

		// 크기 체크.
		if (checkAreaSize(input.getRect()) == false) {
			return false;
		}

		// 도형 체크.
		if (checkShape(input, styleManager) == true) {
			return true;
		}

		// 텍스트가 있는지 체크.
		return checkText(input);
	}

	/**
	 * Accepts a drawn shape, non-empty text from its text info, or detail text with at least one
	 * line.
	 */
	public static boolean canExport(DocumentInputCheckbox checkbox,
			StyleManager styleManager) {
		// 크기 체크.
		if (checkAreaSize(checkbox.getRect()) == false) {
			return false;
		}

		// 도형 체크.
		if (checkShape(checkbox, styleManager) == true) {
			return true;
		}

		// 텍스트 길이 체크.
		if (checkbox.getTextInfo().getText().length() != 0) {
			return true;
		}
		if (checkbox.getDetailTextInfo().getTextLineCount() !=  0) {
			return true;
		}

		return false;
	}

	/**
	 * A sign passes with a drawn shape, or with image data that is loaded or has a non-empty real
	 * path; a null image rejects it.
	 */
	public static boolean canExport(DocumentSign sign, StyleManager styleManager) {
		// 크기 체크.
		if (checkAreaSize(sign.getRect()) == false) {
			return false;
		}

		// 도형 체크.
		if (checkShape(sign, styleManager) == true) {
			return true;
		}

		// 이미지가 있는지 체크.
		ImageData image = sign.getImage();
		if (image == null) {
			return false;
		}

		if (image.getImage() != null) {
			return true;
		}

		if (image.getRealImagePath() != null
				&& image.getRealImagePath().length() > 0) {
			return true;
		}

		return false;
	}

  /**
   * Looks up the label's image by its data key in the page list and accepts it only when the file
   * at the real path exists and has non-zero length. A label without image info, or a null page
   * list, is rejected.
   */
  public static boolean validImage(DocumentLabel label, ImageList pageImageList) {
    if(label.getImageInfo() == null || pageImageList == null) {
      return false;
    }

    ImageData imageData = pageImageList.getImageData(label.getImageInfo().getImageDataKey());

    String path = imageData.getRealImagePath();
    File file = new File(path);
    if(file.exists()) {
      if (file.length() == 0) {
        return false;
      }
      return true;
    }

    return false;
  }

  /**
   * Same file test as the label version, for crosstab cells; here only missing image info is
   * rejected up front, so a non-null page list is expected.
   */
  public static boolean validImage(DocumentCrosstabCellNormal cell, ImageList pageImageList) {
    if(cell.getImageInfo() == null) {
      return false;
    }

    ImageData imageData = pageImageList.getImageData(cell.getImageInfo().getImageDataKey());

    String path = imageData.getRealImagePath();
    File file = new File(path);
    if(file.exists()) {
      if (file.length() == 0) {
        return false;
      }
      return true;
    }

    return false;
  }

  /**
   * Same file test for table cells, with the same expectation of a non-null page list.
   */
  public static boolean validImage(DocumentTableCellNormal cell, ImageList pageImageList) {
    if(cell.getImageInfo() == null) {
      return false;
    }

    ImageData imageData = pageImageList.getImageData(cell.getImageInfo().getImageDataKey());

    String path = imageData.getRealImagePath();
    File file = new File(path);
    if(file.exists()) {
      if (file.length() == 0) {
        return false;
      }
      return true;
    }

    return false;
  }

	private static boolean checkAreaSize(Rect area) {
		return checkAreaSize(area, false);
	}
	
	/**
	 * With isLine a single zero dimension is allowed, so a 0-by-50 line passes and 0-by-0 fails;
	 * otherwise both width and height must be non-zero.
	 */
	private static boolean checkAreaSize(Rect area, boolean isLine) {
		if (isLine) {
			if(area.getWidth() == 0 && area.getHeight() == 0) {
				return false;
			}
			return true;
		}
		
		if (area.getWidth() == 0) {
			return false;
		}
		if (area.getHeight() == 0) {
			return false;
		}

		return true;
	}

	/**
	 * A null info or a background image style key of -1 rejects the label's image source.
	 */
	private static boolean checkImageInfo(DocumentImageInfo info) {
		if (info == null) {
			return false;
		}
		if (info.getBackgroundImageStyleKey() == -1) {
			return false;
		}
		return true;
	}

	private static boolean checkLine(StyleManager styleManager, int lineStyleKey) {
		StyleLine styleLine = styleManager.forLine().getStyle(lineStyleKey);
		if (styleLine.getStyle() == LineStyle.None) {
			return false;
		}
		return true;
	}

	/**
	 * The element counts as drawn when its outline style is anything but None or its background is
	 * anything but Transparent; only both being off makes it invisible.
	 */
	private static boolean checkShape(DocumentShape shape,
			StyleManager styleManager) {
		StyleLine sl = styleManager.forLine().getStyle(
				shape.getOutterlineStyleKey());
		if (sl.getStyle() != LineStyle.None) {
			return true;
		}
		StyleBackground sb = styleManager.forBackground().getStyle(
				shape.getBackgroundStyleKey());
		if (sb.getBackStyle() != BackStyleType.Transparent) {
			return true;
		}

		return false;
	}

	/**
	 * Text counts when the plain text is non-empty or the detail text info reports at least one
	 * line.
	 */
	private static boolean checkText(DocumentTextBox control) {
		if (control.getText().length() != 0) {
			return true;
		}
		if (control.getDetailTextInfo().getTextLineCount() !=  0) {
			return true;
		}

		return false;
	}

}
