/*
 * Gives the PDF reader its own ViewModel type while reusing every loading and saving behaviour of
 * the base file-reader view model unchanged.
 */
package com.peldevio.business.reader.pdf;

import com.peldevio.business.reader.BaseFileReaderViewModel;

public class PdfFileReaderViewModel extends BaseFileReaderViewModel {
}
