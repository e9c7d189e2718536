/*
 * Describes a comparison: a condition field, a compare operator, and two compare values, each
 * given as text or as a reference field and tagged by an ApplyValueType. isEqual compares every
 * part, and isEmpty treats a NULL-typed condition field as no condition. set copies another
 * condition into the field objects this one already owns, then rewrites one special pair of global
 * fields. deleteMe releases the three reference fields and nulls both texts, so isEqual throws a
 * NullPointerException if it is called on this object afterwards.
 */
package com.welnonor.clipreport.engine.form.functions;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.CompareOperator;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

public class FormCondition
{
	private FormReferenceField conditionField = new FormReferenceField();
	private CompareOperator compareOperator = CompareOperator.Equal;
	private ApplyValueType compareValue1Type = ApplyValueType.Text;
	private String compareValue1Text = "";
	private FormReferenceField compareValue1Field = new FormReferenceField();
	private ApplyValueType compareValue2Type = ApplyValueType.Text;
	private String compareValue2Text = "";
	private FormReferenceField compareValue2Field = new FormReferenceField();

	public FormCondition()
	{

	}

	/**
	 * The enum members are left as they are; only the fields are released and the texts set to
	 * null.
	 */
	public void deleteMe()
	{
		conditionField.deleteMe();
		compareValue1Text = null;
		compareValue1Field.deleteMe();
		compareValue2Text = null;
		compareValue2Field.deleteMe();
	}

	/**
	 * Gives true only when the operator, both value types, both texts and all three reference
	 * fields match. Texts are compared with String.equals, so a null text on this side throws.
	 * Fields are compared through FormReferenceField.isEqual, and a null argument throws.
	 */
	public boolean isEqual(FormCondition condition)
	{
		if (conditionField.isEqual(condition.getConditionField()) && compareOperator == condition.getCompareOperator() &&
				compareValue1Type == condition.getCompareValue1Type() && compareValue1Text.equals(condition.getCompareValue1Text()) &&
				compareValue1Field.isEqual(condition.getCompareValue1Field()) &&
				compareValue2Type == condition.getCompareValue2Type() && compareValue2Text.equals(condition.getCompareValue2Text()) &&
				compareValue2Field.isEqual(condition.getCompareValue2Field()))
		{
			return true;
		}

		return false;
	}

	/**
	 * Only the condition field type is checked. A condition whose operator and values are set but
	 * whose field type is NULL still counts as empty.
	 */
	public boolean isEmpty()
	{
		if (conditionField.getType() == FormFieldType.NULL)
		{
			return true;
		}

		return false;
	}

	public FormReferenceField getConditionField()
	{
		return conditionField;
	}

	/**
	 * Stores the caller's object itself, unlike set, which copies into the existing field, so this
	 * condition and the caller then share that field.
	 */
	public void setConditionField(FormReferenceField field)
	{
		conditionField = field;
	}

	public CompareOperator getCompareOperator()
	{
		return compareOperator;
	}

	public void setCompareOperator(CompareOperator compareOperator)
	{
		this.compareOperator = compareOperator;
	}

	public ApplyValueType getCompareValue1Type()
	{
		return compareValue1Type;
	}

	public void setCompareValue1Type(ApplyValueType compareValue1Type)
	{
		this.compareValue1Type = compareValue1Type;
	}

	public String getCompareValue1Text()
	{
		return compareValue1Text;
	}

	public void setCompareValue1Text(String compareValue1Text)
	{
		this.compareValue1Text = compareValue1Text;
	}

	public FormReferenceField getCompareValue1Field()
	{
		return compareValue1Field;
	}

	public void setCompareValue1Field(FormReferenceField compareValue1Field)
	{
		this.compareValue1Field = compareValue1Field;
	}

	public ApplyValueType getCompareValue2Type()
	{
		return compareValue2Type;
	}

	public void setCompareValue2Type(ApplyValueType compareValue2Type)
	{
		this.compareValue2Type = compareValue2Type;
	}

	public String getCompareValue2Text()
	{
		return compareValue2Text;
	}

	public void setCompareValue2Text(String compareValue2Text)
	{
		this.compareValue2Text = compareValue2Text;
	}

	public FormReferenceField getCompareValue2Field()
	{
		return compareValue2Field;
	}

	public void setCompareValue2Field(FormReferenceField compareValue2Field)
	{
		this.compareValue2Field = compareValue2Field;
	}

	/**
	 * The three reference fields are copied through FormReferenceField.set into this object's own
	 * field objects, not replaced by source's. Enum values and text strings are assigned directly.
	 */
	public void set(FormCondition source)
	{
		conditionField.set(source.conditionField);
		compareOperator = source.compareOperator;
		compareValue1Type = source.compareValue1Type;
		compareValue1Text = source.compareValue1Text;
		compareValue1Field.set(source.compareValue1Field);
		compareValue2Type = source.compareValue2Type;
		compareValue2Text = source.compareValue2Text;
		compareValue2Field.set(source.compareValue2Field);

		// 전역 특수 필드 1과 2를 서로 비교하는 조건은 조건 필드 2를 "0"과 비교하는 조건으로 바꾼다
		if (conditionField.getType() == FormFieldType.GlobalSpecial && conditionField.getIndex() == 1 && ApplyValueType.Field == compareValue1Type)
		{
			// Example: GlobalSpecial 1 compared with field GlobalSpecial 2 becomes Condition 2
			// compared with text "0". The operator and compare value 2 keep their copied values,
			// and compareValue1Field still holds GlobalSpecial 2 even though value 1 is now Text.
			if (compareValue1Field.getType() == FormFieldType.GlobalSpecial && compareValue1Field.getIndex() == 2)
			{
				// The new field is copied in through set, so conditionField stays the same object
				// that getConditionField returned earlier.
				FormReferenceField tempField = new FormReferenceField();
				tempField.setType(FormFieldType.Condition);
				tempField.setIndex(2);
				conditionField.set(tempField);

				compareValue1Type = ApplyValueType.Text;
				compareValue1Text = "0";
			}
		}
		else if (conditionField.getType() == FormFieldType.GlobalSpecial && conditionField.getIndex() == 2 && ApplyValueType.Field == compareValue1Type)
		{
			// In the mirror case, with 2 first and 1 second, the result is the same Condition 2
			// against "0", so the order of the two specials in the source makes no difference.
			if (compareValue1Field.getType() == FormFieldType.GlobalSpecial && compareValue1Field.getIndex() == 1)
			{
				FormReferenceField tempField = new FormReferenceField();
				tempField.setType(FormFieldType.Condition);
				tempField.setIndex(2);
				conditionField.set(tempField);

				compareValue1Type = ApplyValueType.Text;
				compareValue1Text = "0";
			}
		}
	}
}
