package com.dorrevel.android.data.dto.staticdata;

import java.io.Serializable;

public class Stats implements Serializable
{
	private static final long serialVersionUID = 1L;

	private double hp;
	private double hpregen;
	private double mp;
	private double mpregen;
	private double attackdamage;
	private double attackspeedoffset;
	private double armor;
	private double spellblock;
	private double attackrange;
	private double movespeed;

	public double getHp() {
		return hp;
	}

	public double getHpRegen() {
		return hpregen;
	}

	public double getMp() {
		return mp;
	}

	public double getMpRegen() {
		return mpregen;
	}

	public double getAttackDamage() {
		return attackdamage;
	}

	public double getAttackSpeedOffset() {
		return attackspeedoffset;
	}

	public double getArmor() {
		return armor;
	}

	public double getSpellBlock() {
		return spellblock;
	}

	public double getAttackRange() {
		return attackrange;
	}

	public double getMoveSpeed() {
		return movespeed;
	}
}
