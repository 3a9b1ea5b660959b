/*
 * Turns a tabular search result into one XML string. Callers set the rowset title and URL, the
 * column names and the rows, then call convertToXML. That method writes the header, an
 * IntegratedApplication element holding a count, a columnHeader list and a rowset with one element
 * per cell. Column names are stripped of special characters when set, and the same cleaned names
 * serve as both header names and cell element names.
 */
package com.galroto.ce.soap60.integratedapps.util;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// This class is responsible for representing search results in XML format.

public class IntegratedApplicationSearchResults {

	private static final String XML_HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
	private static final String COLUMN_HEADER_OPEN_TAG = "<columnHeader>";
	private static final String COLUMN_HEADER_CLOSE_TAG = "</columnHeader>";
	private static final String ROWSET_CLOSE_TAG = "</rowset>";
	private static final String ROW_OPEN_TAG = "<row>";
	private static final String ROW_CLOSE_TAG = "</row>";
	/**
	 * Added only to cells of the IntegratedAppLink column, which become an element with
	 * absoluteUrl set to false.
	 */
	private static final String INTEGRATEDAPPLINK_ATTRIBUTE = " absoluteUrl=\"false\"";
	private static final String INTEGRATEDAPPLICATION_CLOSE_TAG = "</IntegratedApplication>";
	/**
	 * Matches an apostrophe, any non-word character, an underscore or a dot, so "Due Date_1.x" is
	 * cleaned to "DueDate1x".
	 */
	private static final String SPECIAL_CHARS = "['\\W_\\.]";
	private static final String COLUMN_NAME_START_TAG = "<columnName name=\"";
	private static final String COLUMN_NAME_END_TAG = "\"></columnName>";
	private static final String INTEGRATEDAPP_LINK = "IntegratedAppLink";
	/**
	 * Nothing in this class assigns title, so getTitle returns whatever this field holds by
	 * default.
	 */
	private String title;
	private String column;
	public String openIntegratedAppTag;
	private String rowSetOpenTag;
	public List rowList;
	public String[] columnArray;

	public String getTitle() {
		return title;
	}

	/**
	 * Builds the rowset opening tag from the title and URL and does not store the title. Call this
	 * before convertToXML, because the tag is appended exactly as built.
	 */
	public void setTitle(String title, String url) {
		this.rowSetOpenTag = new StringBuilder("<rowset type=\"").append(title)
				.append("\" ").append("url=\"").append(url).append("\">")
				.toString();
	}

	public String getIntegratedApplicationOpenTag() {
		return openIntegratedAppTag;
	}

	public void setIntegratedApplicationOpenTag(String count) {
		this.openIntegratedAppTag = "<IntegratedApplication count=\"" + count
				+ "\"> ";
	}

	public String getColumnName() {
		return column;
	}

	/**
	 * Overwritten once per header while the headers are composed, so it only holds the most recent
	 * column.
	 */
	public void setColumnName(String columnAttribute) {
		this.column = COLUMN_NAME_START_TAG + columnAttribute
				+ COLUMN_NAME_END_TAG;
	}

	public List getSearchResultRows() {
		return rowList;
	}

	/**
	 * Each element must be a String[] with one value per column, in the same order as the column
	 * names.
	 */
	public void setSearchResultRows(List rowList) {
		this.rowList = rowList;
	}

	public String[] getSearchResultColumns() {
		return columnArray;
	}

	public void setSearchResultColumns(String[] columnArray) {
		this.columnArray = escapeSpecialCharacters(columnArray);
	}

	/**
	 * A null rowCount means the count attribute is taken from the number of rows held. Any other
	 * value is written as given, which lets a caller report a total that is larger than the page
	 * of rows being rendered.
	 */
	public String convertToXML(String rowCount) {
		StringBuilder responseXml = new StringBuilder();
		responseXml.append(XML_HEADER);
				
			  if (rowCount == null) {
		    	 setIntegratedApplicationOpenTag((Integer.valueOf(getSearchResultRows().size())).toString());
			  }else {
		    	setIntegratedApplicationOpenTag(rowCount);
				 }

		responseXml.append(getIntegratedApplicationOpenTag());
		responseXml.append(COLUMN_HEADER_OPEN_TAG);
		composeSearchResultColumnHeaders(responseXml);
		responseXml.append(COLUMN_HEADER_CLOSE_TAG);
		responseXml.append(rowSetOpenTag);
		composeSearchResultRows(responseXml);
		responseXml.append(ROWSET_CLOSE_TAG);
		responseXml.append(INTEGRATEDAPPLICATION_CLOSE_TAG);
		return responseXml.toString();
	}

	private void composeSearchResultColumnHeaders(StringBuilder builder) {
		String[] columnArray = getSearchResultColumns();
		for (int i = 0; i < columnArray.length; i++) {
			setColumnName(columnArray[i]);
			builder.append(getColumnName());
		}
	}

	private void composeSearchResultRows(StringBuilder buff) {
		List rowList = getSearchResultRows();
		String[] columnArray = getSearchResultColumns();
		// The inner loop runs to the length of each row, so the column array needs at least that
		// many entries.
		for (int row = 0; row < rowList.size(); row++) {
			String[] rowDataArray;
			rowDataArray = (String[]) rowList.get(row);
			buff.append(ROW_OPEN_TAG);
			for (int column = 0; column < rowDataArray.length; column++) {
				if (columnArray[column].equals(INTEGRATEDAPP_LINK)) {
					buff.append("<");
					buff.append(columnArray[column]);
					buff.append(INTEGRATEDAPPLINK_ATTRIBUTE);
					buff.append(" >");
				} else {
					buff.append("<");
					buff.append(columnArray[column].replace(" ", "-"));
					buff.append(">");
				}
				buff.append("<![CDATA[");
				// A value containing "]]>" would end the CDATA section early, so it is split
				// across two sections. For example "a]]>b" is written as "a]]]]><![CDATA[>b". A
				// null cell becomes the text "null".
				buff.append(String.valueOf(rowDataArray[column]).replace("]]>", "]]]]><![CDATA[>"));
				buff.append("]]>");
				buff.append("</");
				buff.append(columnArray[column].replace(" ", "-"));
				buff.append(">");
			}
			buff.append(ROW_CLOSE_TAG);
		}

	}

	private String[] escapeSpecialCharacters(String [] columnArray) {
		String [] clearedColumn = new String[columnArray.length]; 
		Pattern p = Pattern.compile(SPECIAL_CHARS);
		String s = null;
			for(int j=0; j<columnArray.length; j++ ){
				s = columnArray[j];
				Matcher m = p.matcher(s);
				if (m.find())
				{
					clearedColumn[j] = m.replaceAll("");	
				}else{
					clearedColumn[j] = s;
				}
			}
			
	return clearedColumn;
	}
}
