package com.welnonor.org.jdom2.xpath;

import com.welnonor.org.jdom2.Namespace;
import com.welnonor.org.jdom2.filter.Filter;

import java.util.List;

/**
 * A created XPath expression, which can be evaluated many times.
 *
 * @param <T> Generic type of objects to be returned from XPath evaluation.
 */
public interface XPathExpression<T> extends Cloneable {

	/**
	 * Clone this XPathExpression.
	 * 
	 * @return a clone of this XPathExpression.
	 */
	XPathExpression<T> clone();

	/**
	 * Return the original XPath expression that created this XPath object.
	 * However the 'implementation' expression string may differ from this string.
	 * 
	 * @return the original path expression for this object.
	 */
	String getExpression();

	/**
	 * Retrieve namespace for a given namespace prefix.
	 * 
	 * @param prefix The namespace prefix for which to retrieve the namespace.
	 * @return The namespace object for the specified prefix.
	 */
	Namespace getNamespace(String prefix);

	/**
	 * Return the array of bound namespaces for this XPath.
	 * 
	 * @return the array of bound namespaces.
	 */
	Namespace[] getNamespaces();

	/**
	 * Set the XPath variable with the given name and namespace.
	 *  
	 * @param name - name of the variable to set.
	 * @param namespace - namespace of the new variable
	 * @param value - value to set the variable to.
	 * @return - original value of the variable, or null if none.
	 */
	public Object setVariable(String name, Namespace namespace, Object value);

	/**
	 * Set the XPath variable with the given name. Note that the names passed in
	 * should be URI-qualified names, like this:
	 * <code>{http://jdom.org/}my-variable-name</code>.
	 * 
	 * @param name - name of the variable to set.
	 * @param value - value of the variable.
	 * @return - original value of the variable, or null if none.
	 */
	public Object setVariable(String name, Object value);

	/**
	 * Fetch a variable.
	 * 
	 * @param name - name of the variable to fetch.
	 * @param namespace - namespace of the variable
	 * @return the variable value, or null if none.
	 */
	public Object getVariable(String name, Namespace namespace);

	/**
	 * Fetch a variable.
	 * 
	 * @param name - name of the variable to fetch.
	 * @return the variable value, or null if none.
	 */
	public Object getVariable(String name);

	/**
	 * Return the filter being used with this expression.
	 * 
	 * @return filter used with this expression
	 */
	public Filter<T> getFilter();

	/**
	 * Evaluate this compiled expression, returning a (possibly empty) list of
	 * results.
	 * 
	 * @param context A JDOM Object (like Document or Element), or a (parsed)
	 *          String, or List of the same to use as context.
	 * @return List of results (maybe empty if none found, not null).
	 */
	public List<T> evaluate(Object context);

	/**
	 * Evaluate this compiled expression, returning the first of any results that
	 * would otherwise be returned if evaluated normally (note: although a normal
	 * match set might be order sensitive, the order actually applied to choosing
	 * the 'first' element cannot be guaranteed between implementations):
	 * 
	 * @param context A JDOM Object (like Document or Element), or a (parsed)
	 *          String, or List of the same to use as context.
	 * @return First item found, or null if no items found.
	 */
	public T evaluateFirst(Object context);

	/**
	 * Generate a diagnostic on the current evaluation and return the results for
	 * inspection.
	 * 
	 * @param context A JDOM Object (like Document or Element), or a (parsed)
	 *          String, or List of the same to use as context.
	 * @param first If true, evaluate the {@link #evaluateFirst(Object)} for a
	 *          diagnostic. Otherwise generate a diagnostic for {@link #evaluate(Object)}
	 * @return XPathDiagnostic with the results of evaluation of the XPath.
	 */
	public XPathDiagnostic<T> diagnose(Object context, boolean first);
}
