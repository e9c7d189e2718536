package com.welnonor.clipreport.paint;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.enums.ImageOption;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.util.ImageData;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * 이미지를 출력한다.
 */
public class ImagePainterAWT implements ImagePainter {
	/** 그림 출력 옵션 */
	protected ImageOption option;

	/** 그림 정보 객체 */
	protected ImageData imageData;

	/** 그림이 출력될 영역 */
	protected Rectangle rect;

	/** paint graphics */
	private PainterGraphics pg;

	/**
	 * 그림을 출력하는 객체를 생성한다.
	 * 
	 * @param pg
	 *            - 그래픽 객체를 제어하는 클래스
	 */
	public ImagePainterAWT(PainterGraphics pg) {
		this.pg = pg;
		this.option = new ImageOption();
	}

	/** 그림 출력에 필요한 정보를 가진 객체를 반환한다. */
	public ImageOption getOption() {
		return option;
	}

	/**
	 * binary 형태의 그림을 서정된 영역에 출력한다.
	 * 
	 * @param image
	 *            - 그림 byte array 값
	 * @param rect
	 *            - 그림을 출력할 영역
	 */
	public void drawImage(byte[] image, Rectangle rect) {
		// The image and rect go into fields that drawImage() reads, so one instance draws one
		// image at a time.
		imageData = new ImageData(image, null, "", null);
		this.rect = rect;
		applyTransparentcy();
		drawImage();
		revertTransparentcy();
	}

	/**
	 * 경로 형태의 그림을 서정된 영역에 출력한다.
	 * 
	 * @param path
	 *            - 그림의 경로
	 * @param rect
	 *            - 그림을 출력할 영역
	 */
	public void drawImage(String path, Rectangle rect) {
		imageData = new ImageData(path, null, "", null);
		this.rect = rect;
		applyTransparentcy();
		drawImage();
		revertTransparentcy();
	}

	/**
	 * ImageData를 이용해 그림을 서정된 영역에 출력한다.
	 * 
	 * @param imageData
	 *            - ImageData Model
	 * @param rect
	 *            - 그림을 출력할 영역
	 */
	public void drawImage(ImageData imageData, Rectangle rect) {
		this.imageData = imageData;
		this.rect = rect;
		applyTransparentcy();
		drawImage();
		revertTransparentcy();
	}

	/** 투명도를 적용한다. */
	private void applyTransparentcy() {
		// Apply and revert both set SRC_OVER at alpha 1.0, so after any draw the composite is
		// always fully opaque SRC_OVER.
		setAlpha(1.f);
	}

	private void setAlpha(float alpha) {
		Graphics2D g2 = pg.getGraphics2D();

		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
				alpha));
	}

	/** 변경된 투명도 설정을 원래대로 한다. */
	private void revertTransparentcy() {
		setAlpha(1.f);
	}

	/** 그림을 출력한다. */
	protected void drawImage() {
		// Nothing is drawn for non-image data or for a display method not listed below.
		if (imageData.getIsImage()) {
			switch (option.getDisplayMethod()) {
			case OriginalSize:
				drawImageNormal();
				break;
			case Stretch:
				drawImageStretch();
				break;
			case Tile:
				drawImageTile();
				break;
			case Zoom:
				drawImageZoom();
				break;
			case ZoomOnlyShrink:
				drawImageShrink();
				break;
			}
		}

	}

	/** 그림을 원래 사이즈로 출력한다. */
	protected void drawImageNormal() {

		// Source coordinates are image pixels, while dW and dH are the display size from
		// getImagetWidth and getImagetHeight.
		int imageWidth = getPixelWidth();
		int imageHeight = getPixelHeight();

		int dW = getImagetWidth();
		int dH = getImagetHeight();

		// 좌우에 대한 그림 역역 영역 설정
		HorizontalAlignmentMethod horizontalAlignmentMethod = option
				.getHorizontalAlignment();
		int left = rect.x;
		int right = rect.x + rect.width;

		// When the area is narrower, the full width is used and the source is cropped
		// proportionally. For example, 200 px with dW 500 and a width of 250 keeps the left 100
		// px.
		if (rect.width > dW) { // 출력될 영역이 실제 가로크기보다 클경우
			switch (horizontalAlignmentMethod) {
			case Left:
				right = left + dW;
				break;
			case Middle:
				// The image is centred: left 100, right 400 and dW 100 give 200..300.
				left = (left + right - dW) / 2;
				right = left + dW;
				break;
			case Right:
				left = right - dW;
				break;
			}
		} else { // 작을 경우
			imageWidth = imageWidth * rect.width / dW;
		}

		// 상하에 대한 그림 영역 설정
		int top = rect.y;
		int bottom = rect.y + rect.height;
		int imageY = 0;

		VerticalAlignmentMethod verticalAlignmentMethod = option
				.getVerticalAlignment();

		// A range of 0..100 means the rect shows the whole control, so no vertical slice math is
		// needed.
		if (option.getStartPosition() == 0 && option.getEndPosition() == 100) {
			if (rect.height > dH) {
				switch (verticalAlignmentMethod) {
				case Top:
					bottom = top + dH;
					break;
				case Center:
					top = (top + bottom - dH) / 2;
					bottom = top + dH;
					break;
				case Bottom:
					top = bottom - dH;
					break;
				}
			} else {
				imageHeight = imageHeight * rect.height / dH;
			}
		} else {
			// This is the height of the whole control, of which rect is the start..end percent
			// slice. For example, height 500 with 0..50 gives 1000. Start and end must differ.
			int controlHeight = (int) (rect.height
					/ (option.getEndPosition() - option.getStartPosition()) * 100);

			if (controlHeight <= dH) {
				// 전체 그림에서 출력될 위치로 조절한다.
				imageHeight = (int) (imageHeight * ((float) controlHeight / dH));
				imageY = (int) (imageHeight * option.getStartPosition() / 100);
				imageHeight = (int) (imageHeight * option.getEndPosition() / 100);
			} else {

				int sp = (int) (controlHeight * option.getStartPosition() / 100);
				int ep = (int) (controlHeight * option.getEndPosition() / 100);

				int topGap = 0;
				int bottomGap = 0;

				switch (verticalAlignmentMethod) {
				case Top:
					topGap = 0;
					bottomGap = controlHeight - dH;
					break;
				case Center:
					topGap = (controlHeight - dH) / 2;
					bottomGap = (controlHeight - dH) / 2;
					break;
				case Bottom:
					topGap = controlHeight - dH;
					bottomGap = 0;
					break;
				}

				// If the slice lies entirely inside a gap, nothing is drawn.
				if (sp > controlHeight - bottomGap || ep < topGap)
					return;

				if (sp < topGap)
					top += topGap - sp;
				else {
					imageY = (int) ((float) (sp - topGap) / dH * imageHeight);
				}
				if (ep > controlHeight - bottomGap)
					bottom += controlHeight - bottomGap - ep;
				else {
					imageHeight = (int) ((float) (ep - topGap) / dH * imageHeight);
				}
			}

		}

		// Source x2 and y2 are corner coordinates, so imageHeight acts as the bottom edge of the
		// source region, not its height.
		pg.getGraphics().drawImage(imageData.getImage(), left, top, right,
				bottom, 0, imageY, imageWidth, imageHeight, null);
	}

	/** 그림을 영역에 맞게 늘려서 출력한다. */
	protected void drawImageStretch() {
		int imageWidth = getPixelWidth();
		int imageHeight = getPixelHeight();

		int left = rect.x;
		int right = rect.x + rect.width;
		int top = rect.y;
		int bottom = rect.y + rect.height;
		// Only rows from start% to end% are used: 400 px with 25..75 gives source rows 100..300.
		int imageY = (int) (imageHeight * option.getStartPosition() / 100);

		imageHeight = (int) (imageHeight * option.getEndPosition() / 100);

		pg.getGraphics().drawImage(imageData.getImage(), left, top, right,
				bottom, 0, imageY, imageWidth, imageHeight, null);
	}

	/** 그림을 확대하여 출력한다. */
	protected void drawImageZoom() {

		// 전체 그림의 크기
		int imageWidth = getPixelWidth();
		int imageHeight = getPixelHeight();

		// Clip 영역에 따른 그림의 크기
		Rect controlRect = new Rect(0, 0, rect.width, rect.height);
		controlRect
				.setHeight((int) (rect.height
						/ (option.getEndPosition() - option
								.getStartPosition()) * 100));

		float imageRate = (float) imageWidth / (float) imageHeight;
		float rectRate = (float) controlRect.getWidth()
				/ (float) controlRect.getHeight();

		// 그림을 출력할 위치가 조절된 그림을 출력함
		int imageY = 0;

		Rect imageRect = new Rect();
		imageRect.set(0, 0, imageWidth, imageHeight);

		Rect drawRect = new Rect(rect);

		VerticalAlignmentMethod verticalAlignmentMethod = option
				.getVerticalAlignment();

		// The image is relatively wider, so it fits the width and vertical gaps follow the
		// alignment. With equal ratios the other branch runs and crops the image to the slice.
		if (imageRate > rectRate) { // 영역 안에서 출력되어야 할 상황 (만)
			// 그림의 비율 - 실제 출력될 그림의 크기
			float rate = (float) imageHeight / (float) imageWidth;
			int height = (int) (controlRect.getWidth() * rate);

			int sp = (int) (controlRect.getHeight() * option.getStartPosition() / 100);
			// ep is measured from the bottom, as the (100 - end) percent of the control.
			int ep = (int) (controlRect.getHeight() * (100 - option
					.getEndPosition()) / 100);

			// 예상 출력 높이가 그림높이 보다 작을 경우 위아래 처리
			int topGap = 0;
			int bottomGap = 0;

			switch (verticalAlignmentMethod) {
			case Top:
				bottomGap = controlRect.getHeight() - height;
				break;
			case Center:
				topGap = (controlRect.getHeight() - height) / 2;
				bottomGap = (controlRect.getHeight() - height) / 2;
				break;
			case Bottom:
				topGap = controlRect.getHeight() - height;
				break;
			}

			if (sp >= topGap)
				imageRect
						.setTop(imageRect.getTop()
								+ (int) (imageHeight * ((float) (sp - topGap) / (float) height)));
			else
				drawRect.setTop(drawRect.getTop() + topGap - sp);

			if (ep >= bottomGap)
				imageRect.setBottom(imageRect.getBottom()
						- (int) (imageHeight * ((float) (ep - bottomGap) / (float) height)));
			else
				drawRect.setBottom(drawRect.getBottom() - bottomGap + ep);
		} else { // 영역 밖에서 출력되어야 할 상황 (만)
			// 그림의 비율 - 실제 출력될 그림의 크기
			float rate = (float) imageWidth / (float) imageHeight;
			// The image fits the control height and the width left over is distributed by
			// horizontal alignment.
			int width = (int) (controlRect.getHeight() * rate);

			// 컨트롤 영역은 넓기 때문에 좌,우 처리를 해야함!
			HorizontalAlignmentMethod horizontalAlignmentMethod = option
					.getHorizontalAlignment();

			switch (horizontalAlignmentMethod) {
			case Left:
				drawRect.setRight(drawRect.getLeft() + width);
				break;
			case Middle:
				drawRect.setLeft((drawRect.getLeft() + drawRect.getRight()
						- width) / 2);
				drawRect.setRight(drawRect.getLeft() + width);
				break;
			case Right:
				drawRect.setLeft(drawRect.getRight() - width);
				break;
			}

			imageRect.setTop((int) (imageHeight * option.getStartPosition() / 100));
			imageRect
					.setBottom((int) (imageHeight * option.getEndPosition() / 100));
		}

		pg.getGraphics().drawImage(imageData.getImage(), drawRect.getLeft(),
				drawRect.getTop(), drawRect.getRight(), drawRect.getBottom(),
				imageRect.getLeft(), imageRect.getTop(), imageRect.getRight(),
				imageRect.getBottom(), null);
	}

	/** 그림을 작게 출력한다. (원래 사이즈보다 작을경우 원래 사이즈로 한다) */
	protected void drawImageShrink() {
		int dW = getImagetWidth();
		int dH = getImagetHeight();

		// 출력 영역이 원래 그림 사이즈보다 크다면...
		if (rect.width >= dW && rect.height >= dH)
			drawImageNormal();
		else
			drawImageZoom();
	}

	/** 그림을 타일링 하여 출력한다. */
	protected void drawImageTile() {
		int imageWidth = getPixelWidth();
		int imageHeight = getPixelHeight();

		int dW = getImagetWidth();
		int dH = getImagetHeight();
		// The guard prevents dividing by zero below and an endless loop, since left += 0 would
		// never reach right.
		if (dW == 0 || dH == 0)
			return;

		int left = rect.x;
		int right = rect.x + rect.width;
		int top = rect.y;
		int bottom = rect.y + rect.height;

		while (true) {

			if (left >= right || top >= bottom)
				break;

			// width and height here are the right and bottom corners of the tile, not sizes.
			int width = left + dW;
			int height = top + dH;

			int imageDrawWidth = imageWidth;
			int imageDrawHeight = imageHeight;

			// The last column is clipped and its source is cropped to match: dW 100 with 40 left
			// and a 200 px image draws 80 px.
			if (width >= right) {
				width = right;

				float rate = imageDrawWidth
						* ((float) width - (float) left)
						/ dW;

				imageDrawWidth = (int) (rate);
			}

			if (height >= bottom) {
				height = bottom;

				float rate = imageDrawHeight
						* ((float) height - (float) top)
						/ dH;

				imageDrawHeight = (int) (rate);
			}

			pg.getGraphics().drawImage(imageData.getImage(), left, top, width,
					height, 0, 0, imageDrawWidth, imageDrawHeight, null);

			left += dW;

			// After the last column, the next row starts back at the left edge.
			if (left >= right) {
				left = rect.x;
				top += dH;
			}
		}
	}

	/** 그림을 출력하기 위한 가로 크기를 반환한다. */
	protected int getImagetWidth() {
		int width = imageData.getImageWidth();

		int dPI = imageData.getDPIX();

		// A DPI of 1 or less is treated as 96. There are 254 tenths of a millimetre per inch, so
		// 96 px at 96 dpi gives 254.
		if (dPI > 1)
			width = (254 * width / dPI); // 0.1mm
		else
			width = (254 * width / 96); // 0.1mm

		// The zoom rate is a percent: 254 at 150 gives 381. Integer math truncates the result.
		width = width * option.getZoomRate() / 100;

		return width;
	}

	/** 그림을 출력하기 위한 높이 크기를 반환한다. */
	protected int getImagetHeight() {
		int height = imageData.getImageHeight();

		int dPI = imageData.getDPIY();

		if (dPI > 1)
			height = (254 * height / dPI); // 0.1mm
		else
			height = (254 * height / 96); // 0.1mm

		height = height * option.getZoomRate() / 100;

		return height;
	}

	/**
	 * This is the raw pixel size, used only as source coordinates.
	 */
	protected int getPixelWidth() {
		return imageData.getImageWidth();
	}

	protected int getPixelHeight() {
		return imageData.getImageHeight();
	}

}
