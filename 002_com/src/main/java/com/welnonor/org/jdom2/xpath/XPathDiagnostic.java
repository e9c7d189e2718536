package com.welnonor.org.jdom2.xpath;

import java.util.List;

/**
 * Interface exposed for diagnostic purposes of {@link XPathExpression}
 * implementations.
 * 
 * @param <T> Generic type of objects to be returned from XPath evaluation.
 */
public interface XPathDiagnostic<T> {

	/**
	 * Returns context object passed into
	 * {@link XPathExpression#diagnose(Object, boolean)}.
	 * 
	 * @return context object passed into
	 *         {@link XPathExpression#diagnose(Object, boolean)}
	 */
	public Object getContext();

	/**
	 * Returns XPathExpression this diagnostic was created using.
	 * 
	 * @return XPathExpression this diagnostic was created using
	 */
	public XPathExpression<T> getXPathExpression();

	/**
	 * Returns evaluation result, based on the first-only setting.
	 * 
	 * @return evaluation result, based on the first-only setting.
	 */
	public List<T> getResult();

	/**
	 * Returns the values that were produced by the evaluation but removed
	 * by the filter, so they are not part of the result.
	 * 
	 * @return the values that shouldn't have been returned.
	 */
	public List<Object> getFilteredResults();

	/**
	 * Returns raw values that were used to create the result value set
	 * (without filtering). This is a 'raw result' list.
	 * 
	 * @return raw values that were used to create the result value set
	 *         (without filtering)
	 */
	public List<Object> getRawResults();

	/**
	 * Returns first-only setting passed into
	 * {@link XPathExpression#diagnose(Object, boolean)}.
	 * 
	 * @return first-only setting passed into
	 *         {@link XPathExpression#diagnose(Object, boolean)}
	 */
	public boolean isFirstOnly();

}
