/*
 * Holds one immutable combination of text, shadow and stroke color strings and gives it value
 * semantics. Two instances are equal when all three strings are equal, with null matching null.
 * hashCode mixes the same three fields, so equal combos hash alike in sets and maps.
 */
package com.briribex.urdu.english.textsticker_pro;

import java.util.Objects;

public final class ColorComboModel {
   private final String textColor;
   private final String shadowColor;
   private final String strokeColor;

   public ColorComboModel(String textColor, String shadowColor, String strokeColor) {
      this.textColor = textColor;
      this.shadowColor = shadowColor;
      this.strokeColor = strokeColor;
   }

   @Override
   public boolean equals(Object object) {
      // The same reference returns true at once; any other type, including null, returns false.
      if(this != object) {
         if(object instanceof ColorComboModel) {
            ColorComboModel other = (ColorComboModel)object;
            return Objects.equals(textColor, other.textColor) && Objects.equals(shadowColor, other.shadowColor)
                    && Objects.equals(strokeColor, other.strokeColor);
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      String value = this.textColor;
      int strokeHash = 0;
      int hash;
      if(value != null) {
         hash = value.hashCode();
      } else {
         hash = 0;
      }

      // Null fields count as 0, and the result is (text*31 + shadow)*31 + stroke in int
      // arithmetic, with overflow wrapping; three null fields give 0.
      int result = hash * 31;
      value = this.shadowColor;
      if(value != null) {
         hash = value.hashCode();
      } else {
         hash = 0;
      }

      result = (result + hash) * 31;
      value = this.strokeColor;
      if(value != null) {
         strokeHash = value.hashCode();
      }

      return result + strokeHash;
   }

   @Override
   public String toString() {
      return "ColorComboModel(textColor="+textColor+", shadowColor="+shadowColor+", strokeColor="+strokeColor+")";
   }
}
