/*
 * Pairs a file name with its content bytes; the array is kept and returned as given, never copied.
 */
package com.zoho.dre.onpremise.util;

public class DREFile {

	private String fileName;
	private byte[] fileByteStream;
	
	public DREFile(String name , byte[] fileContent){
		fileName = name;
		fileByteStream = fileContent;
	}

	public String getFileName() {
		return fileName;
	}

	public byte[] getFileStream() {
			return fileByteStream;
	}
}
