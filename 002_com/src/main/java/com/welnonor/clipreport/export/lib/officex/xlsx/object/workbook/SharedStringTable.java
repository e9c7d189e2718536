package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook;

import com.welnonor.clipreport.export.lib.TempFile;
import com.welnonor.clipreport.export.lib.officex.xlsx.writer.workbook.ForSharedStringTable;
import com.welnonor.lowagie.text.html.HtmlEncoderForExcelX;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * xlsx 문서의 sharedstring.xml 파일에 문자열을 설정하기 위한 class
 *
 */
public class SharedStringTable implements Iterable<String>
{
	private ArrayList<String> list = null;

	private TempFile tempFile = null;

	private int id = 0;

	/**
	 * 생성자
	 *
	 * @param tempPath 임시 파일을 저장할 폴더 경로
	 */
	public SharedStringTable(String tempPath)
	{
		list = new ArrayList<>();

		// Index 0 holds the empty string, so getId returns 0 for "" and new ids start at 1.
		list.add("");

		id = 1;

		tempFile = new TempFile(tempPath);
		tempFile.openForWriting();
	}

	/**
	 * 설정 종료시 호출 해야 함
	 */
	public void postSetting()
	{
		storeToTempfile();
		tempFile.closeForWriting();
	}

	/**
	 * 입력한 문자열을 추가하고 새로 발급한 id를 반환
	 * 빈 문자열인 경우 0을 반환
	 *
	 * @param str 문자열
	 * @return 문자열 인덱스
	 */
	public int getId(String str)
	{
		if (str.length() == 0)
			return 0;

		String enc = HtmlEncoderForExcelX.encode(str);
		
		list.add(enc);
		// The buffer is flushed once it passes 500 entries. id keeps counting, so ids stay global
		// across flushes.
		if (list.size() > 500)
		{
			storeToTempfile();
		}

		// Duplicates are not merged; each call issues a new id.
		return id++;
	}

	private void storeToTempfile()
	{
		String xml = ForSharedStringTable.getXML(this);

		try
		{
			tempFile.write(xml.getBytes("UTF-8"));
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}

		list.clear();
	}

	/**
	 * 설정된 문자열 정보가 있는 임시 파일 반환
	 *
	 * @return 설정된 문자열 정보가 있는 임시 파일
	 */
	public TempFile getTempFile()
	{
		return tempFile;
	}

	@Override
	public Iterator<String> iterator()
	{
		return list.iterator();
	}

	/**
	 * 설정된 문자열 전체 개수 반환
	 *
	 * @return 설정된 문자열 전체 개수
	 */
	public int count()
	{
		// Includes the reserved empty entry, so after two non-empty strings this is 3.
		return id;
	}
}
