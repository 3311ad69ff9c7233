package com.landeza.integrate.bean;

/**
 * Constant order fixes each ordinal, so inserting or reordering shifts the ordinals of later
 * pages.
 */
public enum PageType {
	PAGE_LOGIN, 			// 登陆界面
	PAGE_MAIN, 				// 游戏主界面
	PAGE_COMMODITY_MALL, 	// 游戏商城界面
	PAGE_CHARGE, 			// 充值界面
	PAGE_EQUIPMENT, 		// 背包界面
	PAGE_MISSION, 			// 任务界面
	PAGE_GAME_LEVEL, 		// 关卡界面
	PAGE_ROLE_ACCOUNT, 		// 角色账号信息设置界面
	PAGE_SETTING, 			// 游戏设置界面
	PAGE_GAME, 				// 游戏内界面
	PAGE_ANNOUCEMENT, 		// 公告通知界面
	PAGE_RANK, 				// 排行榜
	PAGE_GIFT, 				// 礼包
	PAGE_GUIDE, 			// 新手指引界面
	PAGE_REWARD,			// 悬赏界面
}
