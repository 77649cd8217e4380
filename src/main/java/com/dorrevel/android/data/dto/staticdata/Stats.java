/*
 * A champion's base stats from the static data, one double per stat, and each getter returns its
 * field as read. Nothing here adjusts the values by level. Attack speed is kept as the offset the
 * data gives, not as a rate.
 */
package com.dorrevel.android.data.dto.staticdata;

import java.io.Serializable;

public class Stats implements Serializable
{
	private static final long serialVersionUID = 1L;

	private double hp;
	private double hpRegen;
	private double mp;
	private double mpRegen;
	private double attackDamage;
	private double attackSpeedOffset;
	private double armor;
	private double spellBlock;
	private double attackRange;
	private double moveSpeed;

	public double getHp() {
		return hp;
	}

	public double getHpRegen() {
		return hpRegen;
	}

	public double getMp() {
		return mp;
	}

	public double getMpRegen() {
		return mpRegen;
	}

	public double getAttackDamage() {
		return attackDamage;
	}

	public double getAttackSpeedOffset() {
		return attackSpeedOffset;
	}

	public double getArmor() {
		return armor;
	}

	public double getSpellBlock() {
		return spellBlock;
	}

	public double getAttackRange() {
		return attackRange;
	}

	public double getMoveSpeed() {
		return moveSpeed;
	}
}
