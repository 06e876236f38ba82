package com.fennonex.phuket.thai.alphabet.trainer;

import anywheresoftware.b4a.BA;

/**
 * Code module: database helpers shared by the activities. It has no activity of its own; its subs
 * are static and are called as dbutils._name(...).
 */
public class dbutils {
public anywheresoftware.b4a.keywords.Common __c = null;
public com.fennonex.phuket.thai.alphabet.trainer.main _main = null;
public com.fennonex.phuket.thai.alphabet.trainer.highscores _highscores = null;
public com.fennonex.phuket.thai.alphabet.trainer.highscoresen _highscoresen = null;
public com.fennonex.phuket.thai.alphabet.trainer.zahlenen _zahlenen = null;
public com.fennonex.phuket.thai.alphabet.trainer.alpha _alpha = null;
public com.fennonex.phuket.thai.alphabet.trainer.alphaen _alphaen = null;
public com.fennonex.phuket.thai.alphabet.trainer.alphagame2 _alphagame2 = null;
public com.fennonex.phuket.thai.alphabet.trainer.alphagame2en _alphagame2en = null;
public com.fennonex.phuket.thai.alphabet.trainer.zahlen _zahlen = null;
public com.fennonex.phuket.thai.alphabet.trainer.zahlengame2 _zahlengame2 = null;
public com.fennonex.phuket.thai.alphabet.trainer.zahlengame2en _zahlengame2en = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokalegame2en _vokalegame2en = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokalegame2 _vokalegame2 = null;
public com.fennonex.phuket.thai.alphabet.trainer.zahlengameen _zahlengameen = null;
public com.fennonex.phuket.thai.alphabet.trainer.alphagame _alphagame = null;
public com.fennonex.phuket.thai.alphabet.trainer.konsonantengruppenen _konsonantengruppenen = null;
public com.fennonex.phuket.thai.alphabet.trainer.alphagameen _alphagameen = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokale _vokale = null;
public com.fennonex.phuket.thai.alphabet.trainer.konsonantengruppen _konsonantengruppen = null;
public com.fennonex.phuket.thai.alphabet.trainer.zahlengame _zahlengame = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokalegame _vokalegame = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokaleen _vokaleen = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokalegameen _vokalegameen = null;
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Sets the columns of _fields in the rows that match every pair of _wherefieldequals, as
 * UPDATE table SET f1 = ?, f2 = ? WHERE w1 = ? AND w2 = ?. Names are taken in the maps' order and
 * every value is passed as a parameter. Nothing happens when either map is empty.
 */
public static String  _updaterecord2(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _tablename,anywheresoftware.b4a.objects.collections.Map _fields,anywheresoftware.b4a.objects.collections.Map _wherefieldequals) throws Exception{
java.lang.StringBuilder _sb = null;
java.util.ArrayList<Object> _args = null;
int _i = 0;
// no column to set, or no condition (which would change every row)
if (_fields.getSize()==0 || _wherefieldequals.getSize()==0) { 
if (true) return "";};
_sb = new java.lang.StringBuilder();
_args = new java.util.ArrayList<Object>();
// Table and column names go into the SQL text as given. Only the values are bound as parameters.
// Example: fields {Punkte: 40, Zeit: 55} and where {Level: 2} give UPDATE highscores SET Punkte =
// ?, Zeit = ? WHERE Level = ? with arguments 40, 55, 2.
_sb.append("UPDATE ").append(_tablename).append(" SET ");
{
final int step6 = 1;
// The limit is the size minus 1 and the step is always 1, so the loop runs once per entry.
final int limit6 = (int) (_fields.getSize()-1);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
// The comma goes only between entries, so the list has no trailing separator.
if (_i>0) { 
_sb.append(", ");};
_sb.append(BA.ObjectToString(_fields.GetKeyAt(_i))).append(" = ?");
// Values are added in the same order as their ? marks are written.
_args.add(_fields.GetValueAt(_i));
 }
};
_sb.append(" WHERE ");
{
final int step13 = 1;
final int limit13 = (int) (_wherefieldequals.getSize()-1);
for (_i = (int) (0) ; (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
// The conditions are joined with AND, so a row changes only if every pair matches.
if (_i>0) { 
_sb.append(" AND ");};
_sb.append(BA.ObjectToString(_wherefieldequals.GetKeyAt(_i))).append(" = ?");
_args.add(_wherefieldequals.GetValueAt(_i));
 }
};
// the SET values come first, then the WHERE values, in the order of the ? marks
_sql.ExecNonQuery2(_sb.toString(),_args);
return "";
}
}
