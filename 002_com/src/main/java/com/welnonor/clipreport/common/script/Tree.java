/*
 * Binary node used by TextCalculation, with operator tokens on inner nodes that have two children
 * and operand tokens on leaves.
 */
package com.welnonor.clipreport.common.script;

/**
 * 텍스트 계산 오브젝트
 *
 */
public class Tree {
	
	private String value;
	private Tree leftChild;
	private Tree rightChild;
	
	// getters/setters
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}

	public Tree getLeftChild() {
		return leftChild;
	}
	void setLeftChild(Tree leftChild) {
		this.leftChild = leftChild;
	}

	public Tree getRightChild() {
		return rightChild;
	}
	public void setRightChild(Tree rightChild) {
		this.rightChild = rightChild;
	}


	/**
	 * The answer comes from value alone, so value must be set before this is called.
	 */
	public boolean isLeaf() {
		//숫자이면 leaf
		//연산자면 leaf 아님
		if( value.equalsIgnoreCase("+") || value.equalsIgnoreCase("-") 
				|| value.equalsIgnoreCase("*") || value.equalsIgnoreCase("/") )
			return false;
		else
			return true;
	}
	
}
