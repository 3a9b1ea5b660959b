/*
 * Loads a classpath resource, resolved relative to this class, into one string by trimming each
 * line and joining lines with no separator, so "  <a>" then " <b/> " gives "<a><b/>". Any
 * exception, such as a missing resource, yields null.
 */
package com.galroto.ctf.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class ReportConfigFileReader {

	public static String getReportConfig(String filePath) {
		Scanner scanner = null;
		InputStream is = null;
		try {
			is = ReportConfigFileReader.class.getResourceAsStream(filePath);
			StringBuilder strBdr = new StringBuilder();
			scanner = new Scanner(is);
			while (scanner.hasNext()) {
				strBdr.append(scanner.nextLine().trim());
			}
			return strBdr.toString();
		} catch (Exception e) {
			e.getMessage();
		} finally {
			if (scanner != null) {
				scanner.close();
			}
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.getMessage();
			}
		}
		return null;
	}

}
